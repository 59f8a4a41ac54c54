/*
 * Picks the highest age rating the screensaver may show. The option list is shared with the
 * screensaver overview screen, which takes the caption of its row from it.
 */
package org.daldano.androidtv.ui.settings.screen.screensaver

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

/**
 * The highest age rating the screensaver shows; -1 has no limit.
 */
internal val screensaverAgeRatingOptions = listOf(
	SettingsOption(-1, { stringResource(R.string.pref_screensaver_ageratingmax_unlimited) }),
	SettingsOption(0, { stringResource(R.string.pref_screensaver_ageratingmax_zero) }),
) + listOf(6, 10, 13, 16, 18).map { age -> SettingsOption(age, { stringResource(R.string.pref_screensaver_ageratingmax_entry, age) }) }

/**
 * Binds the stored maximum to the shared list of seven options: -1, 0, 6, 10, 13, 16, 18.
 */
@Composable
fun SettingsScreensaverAgeRatingScreen() {
	// Integer preference in the injected user preferences; its value is matched against the option
	// values.
	val ageRatingMax = rememberPreference(koinInject<UserPreferences>(), UserPreferences.screensaverAgeRatingMax)
	// Title only, no caption argument.
	SettingsOptionListScreen(R.string.pref_screensaver_ageratingmax, options = screensaverAgeRatingOptions, state = ageRatingMax)
}
