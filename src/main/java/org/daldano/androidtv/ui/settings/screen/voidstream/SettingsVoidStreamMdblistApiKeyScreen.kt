/*
 * MDBList key editor: the shared API key screen bound to the mdblistApiKey preference.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences

@Composable
fun SettingsVoidStreamMdblistApiKeyScreen() {
	// Passes no field label or hint.
	SettingsApiKeyScreen(R.string.pref_mdblist_api_key, R.string.pref_mdblist_api_key_description, UserSettingPreferences.mdblistApiKey)
}
