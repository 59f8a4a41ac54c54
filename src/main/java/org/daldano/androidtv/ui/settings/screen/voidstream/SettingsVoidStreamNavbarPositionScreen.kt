/*
 * Picks the navigation bar position from the entries of navbarPositionLabels.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamNavbarPositionScreen() {
	// Enum preference in the injected user preferences.
	val navbarPosition = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.navbarPosition)
	// Two options, TOP then LEFT, built by labelOptions from the label map.
	SettingsOptionListScreen(R.string.pref_navbar_position, R.string.pref_navbar_position_description, labelOptions(navbarPositionLabels), navbarPosition)
}
