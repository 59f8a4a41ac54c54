/*
 * Picks the next-up behavior: the enum preference is bound to a list with one option per
 * NextUpBehavior entry.
 */
package org.daldano.androidtv.ui.settings.screen.playback.nextup

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.NextUpBehavior
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackNextUpBehaviorScreen() {
	// Reads and writes the next-up behavior preference as an enum value in the injected user
	// preferences.
	val nextUpBehavior = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.nextUpBehavior)
	// Options keep the enum's declaration order and are labelled by nameRes. The title matches the
	// row that opens this screen.
	SettingsOptionListScreen(R.string.pref_next_up_behavior_title, options = NextUpBehavior.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = nextUpBehavior)
}
