/*
 * Picks the default video zoom mode: the stored player zoom preference is bound to a list with one
 * option per zoom mode.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.ZoomMode
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackZoomModeScreen() {
	// Reads and writes the player zoom preference as an enum value in the injected user
	// preferences.
	val playerZoomMode = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.playerZoomMode)
	// Options follow the declaration order of ZoomMode, and each one is labelled by its nameRes
	// string.
	SettingsOptionListScreen(R.string.default_video_zoom, options = ZoomMode.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = playerZoomMode)
}
