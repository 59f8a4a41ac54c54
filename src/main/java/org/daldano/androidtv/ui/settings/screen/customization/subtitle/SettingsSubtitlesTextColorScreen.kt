/*
 * Lets the user pick the subtitle text colour from SUBTITLE_COLORS. It passes the preference state
 * itself, not its value, bound to the same subtitlesTextColor key whose label the subtitles menu
 * shows as a caption.
 */
package org.daldano.androidtv.ui.settings.screen.customization.subtitle

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsSubtitlesTextColorScreen() {
	val color = rememberPreference(koinInject<UserPreferences>(), UserPreferences.subtitlesTextColor)
	SettingsOptionListScreen(R.string.lbl_subtitle_text_color, R.string.color_presets, options = SUBTITLE_COLORS, state = color)
}
