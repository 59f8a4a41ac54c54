/*
 * Offers theme music volume as a fixed list of percentages, bound to the themeMusicVolume setting
 * in the injected UserSettingPreferences.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamThemeMusicVolumeScreen() {
	val themeMusicVolume = rememberPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.themeMusicVolume)
	// (10..100 step 10) gives ten options, 10, 20, … 100, each labelled with a percent sign, so 30
	// shows as "30%"; there is no 0 option.
	SettingsOptionListScreen(R.string.pref_theme_music_volume, R.string.pref_theme_music_volume_summary, (10..100 step 10).map { SettingsOption(it, { "$it%" }) }, themeMusicVolume)
}
