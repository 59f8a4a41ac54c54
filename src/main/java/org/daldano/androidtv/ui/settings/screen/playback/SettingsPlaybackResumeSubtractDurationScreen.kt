/*
 * Offers seven durations in seconds, from 0 to 30, as a picker on resumeSubtractDuration. Each is
 * labelled by resumeSubtractDurationLabel, which the advanced playback menu also uses for its
 * caption.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.koin.compose.koinInject

/**
 * 0 takes the none label. Any other value picks a plural form of R.plurals.seconds by count and
 * inserts the count, so 10 uses the form for 10 with 10 filled in.
 */
@Composable
internal fun resumeSubtractDurationLabel(seconds: Int) =
	if (seconds == 0) stringResource(R.string.lbl_none) else pluralStringResource(R.plurals.seconds, seconds, seconds)

@Composable
fun SettingsPlaybackResumeSubtractDurationScreen() {
	val resumeSubtractDuration = rememberPreference(koinInject<UserPreferences>(), UserPreferences.resumeSubtractDuration)
	SettingsOptionListScreen(
		R.string.lbl_resume_preroll,
		options = listOf(0, 3, 5, 10, 15, 20, 30).map { SettingsOption(it, { resumeSubtractDurationLabel(it) }) },
		state = resumeSubtractDuration,
	)
}
