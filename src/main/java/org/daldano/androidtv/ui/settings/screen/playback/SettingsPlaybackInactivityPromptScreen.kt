/*
 * Offers every StillWatchingBehavior, in declaration order and labelled by its nameRes, as a
 * picker bound to stillWatchingBehavior. The playback menu shows this same setting through nameRes
 * as the caption of its inactivity prompt row.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.StillWatchingBehavior
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackInactivityPromptScreen() {
	val stillWatchingBehavior = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.stillWatchingBehavior)
	SettingsOptionListScreen(R.string.pref_still_watching_behavior_title, options = StillWatchingBehavior.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = stillWatchingBehavior)
}
