/*
 * Shows one stored server's users and a remove action. The server is looked up by id and its users
 * are read from the user repository. The list is sorted by the accounts sort preference, which is
 * read once during composition. A missing server gives an empty user list and a generic heading.
 */
package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.text.DateFormat
import java.util.Date
import java.util.UUID
import org.daldano.androidtv.R
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.auth.repository.ServerUserRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.AuthenticationSortBy
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * One stored server: its stored users, ordered as the accounts sort setting says, and its removal.
 */
@Composable
fun SettingsAuthenticationServerScreen(serverId: UUID) {
	val router = LocalRouter.current
	val serverRepository = koinInject<ServerRepository>()
	val serverUserRepository = koinInject<ServerUserRepository>()
	val server = serverRepository.getServer(serverId)
	// A null server skips the user lookup, and orEmpty turns the result into an empty list.
	val storedUsers = server?.let(serverUserRepository::getStoredServerUsers).orEmpty()
	// LAST_USE puts the most recent lastUsed first. ALPHABETICAL compares lowercased names, so
	// "bob" sorts before "Carol". The when has no else, so any new sort value needs its own
	// branch.
	val users = when (koinInject<UserPreferences>()[UserPreferences.accountsSortBy]) {
		AuthenticationSortBy.LAST_USE -> storedUsers.sortedByDescending { it.lastUsed }
		AuthenticationSortBy.ALPHABETICAL -> storedUsers.sortedBy { it.name.lowercase() }
	}

	SettingsColumn {
		item { ListSection(headingContent = { Text(server?.name ?: stringResource(R.string.lbl_server)) }) }
		// The caption treats lastUsed as epoch milliseconds and formats it in the default locale's
		// date-time style.
		items(users) { user ->
			ListButton(
				headingContent = { Text(user.name) },
				captionContent = { Text(stringResource(R.string.lbl_user_last_used, DateFormat.getDateTimeInstance().format(Date(user.lastUsed)))) },
				onClick = { router.push("/authentication/server/$serverId/user/${user.id}") },
			)
		}
		// The server is removed first, and then this screen pops itself, since its id no longer
		// leads to a stored server.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_remove_server)) },
				// The server's users are stored inside it and go with it.
				onClick = {
					serverRepository.removeServer(serverId)
					router.back()
				},
			)
		}
	}
}
