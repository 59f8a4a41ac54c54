/*
 * Binds the subtitle text stroke colour preference to a single-choice list over the shared
 * SUBTITLE_STROKE_COLORS options, using the plain remembered preference as its state.
 */
package org.daldano.androidtv.ui.settings.screen.customization.subtitle

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsSubtitleTextStrokeColorScreen() {
	val color = rememberPreference(koinInject<UserPreferences>(), UserPreferences.subtitleTextStrokeColor)
	SettingsOptionListScreen(R.string.lbl_subtitle_text_stroke_color, options = SUBTITLE_STROKE_COLORS, state = color)
}
