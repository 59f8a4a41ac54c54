/*
 * Lists seasonalOptions on a settings screen titled and described by the seasonal surprise
 * strings, bound to the seasonalSurprise preference that rememberPreference reads from the
 * injected UserPreferences.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamSeasonalSurpriseScreen() {
	val seasonalSurprise = rememberPreference(koinInject<UserPreferences>(), UserPreferences.seasonalSurprise)
	SettingsOptionListScreen(R.string.pref_seasonal_surprise, R.string.pref_seasonal_surprise_description, seasonalOptions, seasonalSurprise)
}
