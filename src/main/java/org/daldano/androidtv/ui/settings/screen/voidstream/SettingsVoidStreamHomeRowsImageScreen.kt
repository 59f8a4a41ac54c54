/*
 * Picks the image type for home rows: the enum preference is bound to a list with one option per
 * ImageType entry.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.preference.constant.ImageType
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamHomeRowsImageScreen() {
	// Enum preference in the injected user setting store.
	val homeRowsImageType = rememberEnumPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.homeRowsImageType)
	// A null second argument gives no description. Options follow the enum's declaration order and
	// are labelled by nameRes.
	SettingsOptionListScreen(R.string.pref_home_rows_image_type, null, ImageType.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, homeRowsImageType)
}
