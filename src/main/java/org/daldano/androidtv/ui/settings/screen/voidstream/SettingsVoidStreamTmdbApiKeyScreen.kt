/*
 * Opens SettingsApiKeyScreen for the tmdbApiKey setting, with its title, description, label and
 * hint strings.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences

@Composable
fun SettingsVoidStreamTmdbApiKeyScreen() {
	SettingsApiKeyScreen(
		R.string.pref_tmdb_api_key,
		R.string.pref_tmdb_api_key_description,
		UserSettingPreferences.tmdbApiKey,
		label = R.string.pref_tmdb_api_key_label,
		hint = R.string.pref_tmdb_api_key_hint,
	)
}
