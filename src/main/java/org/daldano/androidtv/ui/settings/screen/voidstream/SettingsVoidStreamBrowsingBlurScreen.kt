/*
 * Picks the browsing background blur amount from blurOptions, the list it shares with the details
 * blur screen.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamBrowsingBlurScreen() {
	// Integer preference in the injected user setting store.
	val browsingBackgroundBlurAmount = rememberPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.browsingBackgroundBlurAmount)
	// Arguments by position: title, description, options, state. The options are 0, 5, 10, 15 and
	// 20.
	SettingsOptionListScreen(R.string.pref_browsing_background_blur_amount, R.string.pref_browsing_background_blur_amount_description, blurOptions, browsingBackgroundBlurAmount)
}
