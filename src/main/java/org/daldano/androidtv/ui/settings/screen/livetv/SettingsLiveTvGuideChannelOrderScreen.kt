/*
 * Offers every LiveTvChannelOrder, in declaration order and labelled by its nameRes, as a picker
 * bound to the liveTvChannelOrder user setting. The live TV guide options menu shows that same
 * setting as the caption of its sort row.
 */
package org.daldano.androidtv.ui.settings.screen.livetv

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.preference.constant.LiveTvChannelOrder
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

@Composable
fun SettingsLiveTvGuideChannelOrderScreen() {
	val channelOrder = rememberEnumPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.liveTvChannelOrder)
	SettingsOptionListScreen(R.string.lbl_sort_by, null, LiveTvChannelOrder.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, channelOrder)
}
