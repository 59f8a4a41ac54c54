/*
 * Lists contentTypeOptions on a settings screen bound to the shuffleContentType preference.
 * ShuffleManager.shuffle reads this preference only when it gets no content type and the library
 * is neither movies nor shows.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamShuffleContentTypeScreen() {
	val shuffleContentType = rememberPreference(koinInject<UserPreferences>(), UserPreferences.shuffleContentType)
	SettingsOptionListScreen(R.string.pref_shuffle_content_type, R.string.pref_shuffle_content_type_description, contentTypeOptions, shuffleContentType)
}
