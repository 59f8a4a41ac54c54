/*
 * Shows the playback settings menu: a section heading and six rows, each pushing a playback route.
 * Only the video player and inactivity prompt rows carry a caption, which is the nameRes of their
 * stored enum; the other four pass none.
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
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackScreen() {
	val router = LocalRouter.current
	val preferences = koinInject<UserPreferences>()
	// Read through delegates, so each composition builds the links list with the current stored
	// choices.
	val videoPlayer by rememberEnumPreference(preferences, UserPreferences.videoPlayer)
	// Bound to the same stillWatchingBehavior setting as the inactivity prompt picker.
	val stillWatchingBehavior by rememberEnumPreference(preferences, UserPreferences.stillWatchingBehavior)

	// Links in route order; the pickers among them show the stored choice.
	val links = listOf<Triple<Int, String, Int?>>(
		Triple(R.string.playback_video_player, "/playback/player", videoPlayer.nameRes),
		Triple(R.string.pref_playback_next_up, "/playback/next-up", null),
		Triple(R.string.pref_playback_inactivity_prompt, "/playback/inactivity-prompt", stillWatchingBehavior.nameRes),
		Triple(R.string.pref_playback_prerolls, "/playback/prerolls", null),
		Triple(R.string.pref_playback_media_segments, "/playback/media-segments", null),
		Triple(R.string.pref_playback_advanced, "/playback/advanced", null),
	)

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.pref_playback)) },
				captionContent = { Text(stringResource(R.string.pref_playback_description)) },
			)
		}
		links.forEach { (heading, path, caption) ->
			item {
				// caption?.let gives null for rows without a resource, so ListButton receives null
				// rather than an empty Text.
				ListButton(
					headingContent = { Text(stringResource(heading)) },
					captionContent = caption?.let { { Text(stringResource(it)) } },
					onClick = { router.push(path) },
				)
			}
		}
	}
}
