/*
 * Lists every ClockBehavior value, labelled by its name resource, as the choices for the clock
 * display preference held in the remembered enum state; a new enum value adds a row without
 * further changes here.
 */
package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.ClockBehavior
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsCustomizationClockScreen() {
	val clockBehavior = rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.clockBehavior)
	SettingsOptionListScreen(R.string.pref_clock_display, options = ClockBehavior.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, state = clockBehavior)
}
