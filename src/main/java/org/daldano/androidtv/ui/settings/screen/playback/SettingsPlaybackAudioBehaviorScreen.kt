/*
 * Offers every AudioBehavior, in declaration order and labelled by its nameRes, as a picker bound
 * to the audioBehavior preference. options and state are passed by name, so the second positional
 * argument keeps its default.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.AudioBehavior
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackAudioBehaviorScreen() {
	val audioBehavior = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.audioBehavior)
	SettingsOptionListScreen(R.string.pref_audio, options = AudioBehavior.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = audioBehavior)
}
