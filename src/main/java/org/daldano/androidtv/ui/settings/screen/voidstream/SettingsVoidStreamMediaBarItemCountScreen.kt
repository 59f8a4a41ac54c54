/*
 * Picks how many items the media bar holds.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamMediaBarItemCountScreen() {
	// The count is stored as a string: "5", "10" or "15".
	val mediaBarItemCount = rememberPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.mediaBarItemCount)
	// Arguments by position: title, summary, options, state.
	SettingsOptionListScreen(R.string.pref_media_bar_item_count, R.string.pref_media_bar_item_count_summary, mediaBarItemCountOptions, mediaBarItemCount)
}
