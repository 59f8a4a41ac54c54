/*
 * Offers the heights in maxResolutionLabels as a picker on maxVideoResolution. mapOf keeps
 * insertion order, so the options appear as 0, then 480, 720, 1080 and 2160. The advanced playback
 * menu reads the same map for its caption and falls back to the raw number for a height not
 * listed.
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
 * The label of each maximum video height; 0 is no limit.
 */
internal val maxResolutionLabels = mapOf(
	0 to R.string.max_resolution_auto,
	480 to R.string.max_resolution_480p,
	720 to R.string.max_resolution_720p,
	1080 to R.string.max_resolution_1080p,
	2160 to R.string.max_resolution_2160p,
)

@Composable
fun SettingsPlaybackMaxResolutionScreen() {
	val maxVideoResolution = rememberPreference(koinInject<UserPreferences>(), UserPreferences.maxVideoResolution)
	// Each map entry becomes one option whose value is the height and whose label is the string
	// resource paired with it.
	SettingsOptionListScreen(
		R.string.pref_max_resolution_title,
		R.string.pref_max_resolution_description,
		options = maxResolutionLabels.map { (height, label) -> SettingsOption(height, { stringResource(label) }) },
		state = maxVideoResolution,
	)
}
