/*
 * Offers the internal and external video players as a picker on the videoPlayer preference.
 * ExternalAppRepository decides whether the external option is enabled. When it is disabled, that
 * option shows an extra caption string.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.data.repository.ExternalAppRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.VideoPlayerType
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackPlayerScreen() {
	val externalAppRepository = koinInject<ExternalAppRepository>()
	// Remembered without keys, so the check runs once while the screen stays composed. A player
	// installed in the meantime appears only after the screen is composed anew.
	val hasExternalPlayer = remember { externalAppRepository.hasExternalVideoPlayer() }
	val videoPlayer = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.videoPlayer)

	// Only two options exist, so the playback menu caption shows one of these two values' nameRes.
	SettingsOptionListScreen(
		title = R.string.playback_video_player,
		options = listOf(
			SettingsOption(VideoPlayerType.INTERNAL, { stringResource(R.string.video_player_internal) }),
			// The external player can only be chosen while one is installed.
			SettingsOption(
				VideoPlayerType.EXTERNAL,
				{ stringResource(R.string.video_player_external) },
				caption = if (hasExternalPlayer) null else ({ stringResource(R.string.playback_video_player_external_empty) }),
				enabled = hasExternalPlayer,
			),
		),
		state = videoPlayer,
	)
}
