/*
 * Picks which content the media bar draws from, using the options it shares with shuffle.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamMediaBarContentTypeScreen() {
	// String preference holding "movies", "tv" or "both".
	val mediaBarContentType = rememberPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.mediaBarContentType)
	// A null second argument gives no description.
	SettingsOptionListScreen(R.string.pref_media_bar_content_type, null, contentTypeOptions, mediaBarContentType)
}
