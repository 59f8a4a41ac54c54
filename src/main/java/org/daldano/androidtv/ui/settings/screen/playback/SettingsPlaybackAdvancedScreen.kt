/*
 * Shows the advanced playback menu: six rows, each pushing a picker route and captioned with the
 * stored value. The captions use the same helpers as the pickers: resumeSubtractDurationLabel,
 * maxBitrateLabel and maxResolutionLabels. So a row reads the way its picker names the chosen
 * option. All six values come from the injected UserPreferences through delegates, read before the
 * links list is built.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackAdvancedScreen() {
	val router = LocalRouter.current
	val preferences = koinInject<UserPreferences>()
	val resumeSubtractDuration by rememberPreference(preferences, UserPreferences.resumeSubtractDuration)
	val maxBitrate by rememberPreference(preferences, UserPreferences.maxBitrate)
	// A stored height missing from maxResolutionLabels falls back to the number itself: 1440 shows
	// as "1440", while 1080 shows its label.
	val maxVideoResolution by rememberPreference(preferences, UserPreferences.maxVideoResolution)
	val refreshRateSwitchingBehavior by rememberEnumPreference(preferences, UserPreferences.refreshRateSwitchingBehavior)
	val playerZoomMode by rememberEnumPreference(preferences, UserPreferences.playerZoomMode)
	val audioBehavior by rememberEnumPreference(preferences, UserPreferences.audioBehavior)

	// Each row links to its picker and shows the stored choice.
	val links = listOf<Triple<Int, String, @Composable () -> String>>(
		Triple(R.string.lbl_resume_preroll, "/playback/resume-subtract-duration") { resumeSubtractDurationLabel(resumeSubtractDuration) },
		Triple(R.string.pref_max_bitrate_title, "/playback/max-bitrate") { maxBitrateLabel(maxBitrate) },
		Triple(R.string.pref_max_resolution_title, "/playback/max-resolution") { maxResolutionLabels[maxVideoResolution]?.let { stringResource(it) } ?: "$maxVideoResolution" },
		Triple(R.string.lbl_refresh_switching, "/playback/refresh-rate-switching") { stringResource(refreshRateSwitchingBehavior.nameRes) },
		Triple(R.string.default_video_zoom, "/playback/zoom-mode") { stringResource(playerZoomMode.nameRes) },
		Triple(R.string.pref_audio, "/playback/audio-behavior") { stringResource(audioBehavior.nameRes) },
	)

	// The links list is rebuilt on every composition, so each caption lambda captures the values
	// just read above.
	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_playback_advanced)) }) }
		// Captions are composable lambdas because stringResource and the label helpers can only
		// run during composition; caption() is called inside Text's content.
		links.forEach { (heading, path, caption) ->
			item {
				ListButton(
					headingContent = { Text(stringResource(heading)) },
					captionContent = { Text(caption()) },
					onClick = { router.push(path) },
				)
			}
		}
	}
}
