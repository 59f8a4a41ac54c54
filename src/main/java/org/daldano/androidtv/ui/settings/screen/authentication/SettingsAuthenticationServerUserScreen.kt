/*
 * Offers sign-out and removal for one stored user. The user is found by going from the server id
 * to that server's stored users and matching the user id. If either lookup fails, the heading
 * falls back to a generic label and neither action calls the repository, though remove still
 * navigates back.
 */
package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.UUID
import org.daldano.androidtv.R
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.auth.repository.ServerUserRepository
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * One stored user of a server: sign out (forget its access token) or remove it from this device.
 */
@Composable
fun SettingsAuthenticationServerUserScreen(serverId: UUID, userId: UUID) {
	val router = LocalRouter.current
	val serverUserRepository = koinInject<ServerUserRepository>()
	val user = koinInject<ServerRepository>().getServer(serverId)
		?.let(serverUserRepository::getStoredServerUsers)
		?.firstOrNull { it.id == userId }

	SettingsColumn {
		item { ListSection(headingContent = { Text(user?.name ?: stringResource(R.string.lbl_user_server)) }) }
		item {
			// Sign out leaves the screen open; only remove pops back, since it deletes the user
			// this screen shows.
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_sign_out)) },
				captionContent = { Text(stringResource(R.string.lbl_sign_out_content)) },
				onClick = { user?.let(serverUserRepository::signOut) },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_remove)) },
				captionContent = { Text(stringResource(R.string.lbl_remove_user_content)) },
				onClick = {
					user?.let(serverUserRepository::deleteStoredUser)
					router.back()
				},
			)
		}
	}
}
