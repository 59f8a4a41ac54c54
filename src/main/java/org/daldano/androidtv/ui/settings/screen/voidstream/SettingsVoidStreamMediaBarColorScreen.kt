/*
 * Picks the media bar overlay color from twelve fixed color keys.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamMediaBarColorScreen() {
	// String preference holding one of the color keys.
	val mediaBarOverlayColor = rememberPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.mediaBarOverlayColor)
	// Arguments by position: title, summary, the overlay color options, state.
	SettingsOptionListScreen(R.string.pref_media_bar_overlay_color, R.string.pref_media_bar_overlay_color_summary, overlayColorOptions, mediaBarOverlayColor)
}
