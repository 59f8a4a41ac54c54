/*
 * Offers fourteen fixed bitrate caps, highest first, as a picker on the maxBitrate preference.
 * Each is labelled by maxBitrateLabel, which the advanced playback menu also uses for its caption.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

/**
 * A bitrate in kbit/s: whole Mbit/s from 1000 up, kbit/s below.
 */
@Composable
internal fun maxBitrateLabel(kbit: Int) =
	if (kbit >= 1000) stringResource(R.string.bitrate_mbit, kbit / 1000) else stringResource(R.string.bitrate_kbit, kbit)

@Composable
fun SettingsPlaybackMaxBitrateScreen() {
	val maxBitrate = rememberPreference(koinInject<UserPreferences>(), UserPreferences.maxBitrate)
	// Values are in kbit/s, and the label divides by 1000 with truncation. So 120000 goes to
	// bitrate_mbit as 120 and 1000 as 1, while 720 goes to bitrate_kbit unchanged. A stored 1500
	// would also read as 1.
	SettingsOptionListScreen(
		R.string.pref_max_bitrate_title,
		options = listOf(120000, 80000, 60000, 40000, 20000, 15000, 10000, 8000, 5000, 3000, 2000, 1000, 720, 420)
			.map { SettingsOption(it, { maxBitrateLabel(it) }) },
		state = maxBitrate,
	)
}
