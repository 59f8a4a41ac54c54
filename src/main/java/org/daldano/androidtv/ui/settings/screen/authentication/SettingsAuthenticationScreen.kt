/*
 * Shows the sign-in settings hub. It has rows that display the current auto sign-in and account
 * sort choices by their name resources and push their option screens, a PIN code row, and one row
 * per stored server. launchedFromLogin changes only the PIN code row's caption and whether that
 * row is enabled.
 */
package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * Sign-in settings and the stored servers. Opened from the login, the PIN code row is disabled:
 * it needs a signed-in user.
 */
@Composable
fun SettingsAuthenticationScreen(launchedFromLogin: Boolean) {
	val router = LocalRouter.current
	val userPreferences = koinInject<UserPreferences>()
	// The stored servers are read directly during composition rather than collected as state.
	val servers = koinInject<ServerRepository>().getStoredServers()
	// Both enum values come from remembered preference delegates and are shown through each
	// value's nameRes.
	val autoSignIn by rememberEnumPreference(userPreferences, UserPreferences.autoSignInBehavior)
	val sortBy by rememberEnumPreference(userPreferences, UserPreferences.accountsSortBy)

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.pref_login)) },
				captionContent = { Text(stringResource(R.string.pref_login_description)) },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.auto_sign_in)) },
				captionContent = { Text(stringResource(autoSignIn.nameRes)) },
				onClick = { router.push("/authentication/auto-sign-in") },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.sort_accounts_by)) },
				captionContent = { Text(stringResource(sortBy.nameRes)) },
				onClick = { router.push("/authentication/sort-by") },
			)
		}
		// A disabled row keeps its caption, which explains why the row is unavailable.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_pin_code)) },
				captionContent = {
					Text(stringResource(if (launchedFromLogin) R.string.settings_available_after_login else R.string.lbl_pin_code_description))
				},
				enabled = !launchedFromLogin,
				onClick = { router.push("/authentication/pin-code") },
			)
		}
		item { ListSection(headingContent = { Text(stringResource(R.string.lbl_manage_servers)) }) }
		// Each server row pushes a route carrying that server's id.
		items(servers) { server ->
			ListButton(
				headingContent = { Text(server.name) },
				captionContent = { Text(server.address) },
				onClick = { router.push("/authentication/server/${server.id}") },
			)
		}
	}
}
