/*
 * Shows the subtitle customisation menu: three rows that each push a route for one subtitle
 * setting. The text and stroke rows are captioned with the label of the colour now stored. The
 * preset lists here are also used by the colour picker, so a caption and a picker option name a
 * stored colour with the same string. Both colours are read from the injected UserPreferences
 * through rememberPreference delegates.
 */
package org.daldano.androidtv.ui.settings.screen.customization.subtitle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.labelOf
import org.koin.compose.koinInject

/**
 * The preset subtitle colours, as ARGB.
 */
internal val SUBTITLE_COLORS = listOf(
	R.string.color_white to 0xFFFFFFFFL,
	R.string.color_black to 0xFF000000L,
	R.string.color_darkgrey to 0xFF404040L,
	R.string.color_red to 0xFFFF0000L,
	R.string.color_green to 0xFF00FF00L,
	R.string.color_blue to 0xFF0000FFL,
	R.string.color_yellow to 0xFFFFFF00L,
	R.string.color_pink to 0xFFFFC0CBL,
	R.string.color_cyan to 0xFF00FFFFL,
).map { (label, color) -> SettingsOption(color, { stringResource(label) }) }

/**
 * The stroke may also be left out.
 */
internal val SUBTITLE_STROKE_COLORS = SUBTITLE_COLORS + SettingsOption(0x00000000L, { stringResource(R.string.lbl_none) })

@Composable
fun SettingsSubtitlesScreen() {
	val router = LocalRouter.current
	val userPreferences = koinInject<UserPreferences>()
	// Read through a delegate, so the caption below uses the stored text colour each time the menu
	// composes.
	val textColor by rememberPreference(userPreferences, UserPreferences.subtitlesTextColor)
	// Same delegate pattern as textColor, for the stroke colour shown in the last row.
	val strokeColor by rememberPreference(userPreferences, UserPreferences.subtitleTextStrokeColor)

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_customization_subtitles)) }) }
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_subtitle_text_color)) },
				captionContent = { Text(SUBTITLE_COLORS.labelOf(textColor)) },
				onClick = { router.push("/customization/subtitles/text-color") },
			)
		}
		// Unlike the other two rows, this caption is a fixed summary string and does not reflect
		// any stored value.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_subtitles_background_title)) },
				captionContent = { Text(stringResource(R.string.pref_subtitles_background_summary)) },
				onClick = { router.push("/customization/subtitles/background-color") },
			)
		}
		// The caption is looked up in SUBTITLE_STROKE_COLORS, not SUBTITLE_COLORS, so the extra
		// option labelled none can also name the stored stroke colour.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_subtitle_text_stroke_color)) },
				captionContent = { Text(SUBTITLE_STROKE_COLORS.labelOf(strokeColor)) },
				onClick = { router.push("/customization/subtitles/text-stroke-color") },
			)
		}
	}
}
