/*
 * Picks the screensaver mode: the enum preference is bound to a list with one option per
 * ScreensaverMode entry.
 */
package org.daldano.androidtv.ui.settings.screen.screensaver

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.ScreensaverMode
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsScreensaverModeScreen() {
	// Enum preference in the injected user preferences, also read by the screensaver overview
	// caption.
	val mode = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.screensaverMode)
	// Options follow the enum's declaration order and are labelled by nameRes.
	SettingsOptionListScreen(R.string.pref_screensaver_mode, options = ScreensaverMode.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = mode)
}
