/*
 * Lists every AppTheme value, labelled by its name resource, as the choices for the app theme
 * preference held in the remembered enum state; a new enum value adds a row.
 */
package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.AppTheme
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsCustomizationThemeScreen() {
	val appTheme = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.appTheme)
	SettingsOptionListScreen(R.string.pref_app_theme, options = AppTheme.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = appTheme)
}
