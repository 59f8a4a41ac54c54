/*
 * Offers every AuthenticationSortBy value as a single-choice list, labelled by each value's name
 * resource and bound to the accounts sort preference. The server screen orders its users by this
 * same preference.
 */
package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.AuthenticationSortBy
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsAuthenticationSortByScreen() {
	val sortBy = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.accountsSortBy)
	SettingsOptionListScreen(R.string.sort_accounts_by, options = AuthenticationSortBy.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = sortBy)
}
