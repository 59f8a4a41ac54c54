/*
 * Picks the in-app screensaver timeout. Values are stored in milliseconds, and the same options
 * give the caption of the overview row.
 */
package org.daldano.androidtv.ui.settings.screen.screensaver

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

/**
 * Timeouts in milliseconds.
 */
internal val screensaverTimeoutOptions = listOf(1, 2, 5, 10, 15, 30).map { minutes ->
	SettingsOption(minutes * 60_000L, { pluralStringResource(R.plurals.minutes, minutes, minutes) })
} + SettingsOption(3_600_000L, { pluralStringResource(R.plurals.hours, 1, 1) })

/**
 * Seven choices: 1, 2, 5, 10, 15 and 30 minutes, then one hour. For example, 5 minutes is 300000
 * and the hour is 3600000.
 */
@Composable
fun SettingsScreensaverTimeoutScreen() {
	// Long preference, matching the Long values of the options.
	val timeout = rememberPreference(koinInject<UserPreferences>(), UserPreferences.screensaverInAppTimeout)
	// Title only; the options carry plural labels.
	SettingsOptionListScreen(R.string.pref_screensaver_inapp_timeout, options = screensaverTimeoutOptions, state = timeout)
}
