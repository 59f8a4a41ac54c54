/*
 * Picks the screensaver dimming level from a shared option list that the screensaver overview also
 * uses for its caption.
 */
package org.daldano.androidtv.ui.settings.screen.screensaver

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

/**
 * Dimming in percent; 0 is off.
 */
internal val screensaverDimmingOptions = listOf(SettingsOption(0, { stringResource(R.string.disabled) })) +
	listOf(25, 50, 75).map { level -> SettingsOption(level, { "$level%" }) }

/**
 * Binds the stored level to the options 0, 25, 50 and 75.
 */
@Composable
fun SettingsScreensaverDimmingScreen() {
	// Integer percent preference in the injected user preferences.
	val dimmingLevel = rememberPreference(koinInject<UserPreferences>(), UserPreferences.screensaverDimmingLevel)
	// Arguments by position: title, description, options, state. Labels past 0 are built as text,
	// so 25 shows "25%".
	SettingsOptionListScreen(R.string.pref_screensaver_dimming, R.string.pref_screensaver_dimming_description, screensaverDimmingOptions, dimmingLevel)
}
