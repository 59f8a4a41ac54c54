/*
 * Picks the media bar overlay opacity from the fixed percentages in mediaBarOpacityLabels.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamMediaBarOpacityScreen() {
	// Integer preference holding 30, 40, 50, 60 or 70.
	val mediaBarOverlayOpacity = rememberPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.mediaBarOverlayOpacity)
	// labelOptions builds one option per map entry in map order, so the list runs 30 through 70.
	SettingsOptionListScreen(R.string.pref_media_bar_overlay_opacity, R.string.pref_media_bar_overlay_opacity_summary, labelOptions(mediaBarOpacityLabels), mediaBarOverlayOpacity)
}
