package org.daldano.androidtv.ui.settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.preference.Preference
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.koin.compose.koinInject
import kotlin.math.roundToLong

/**
 * Edits a stored number: each step button moves it by [stepSize], kept within [minValue] and
 * [maxValue]. The caption is [infoResId] formatted with the current value.
 */
@Composable
fun SettingsNumericScreen(
	baseRoute: String,
	pref: Preference<Double>,
	titleResId: Int,
	infoResId: Int,
	minValue: Double,
	maxValue: Double,
	stepSize: Double,
) {
	val userPreferences = koinInject<UserPreferences>()
	var value by rememberPreference(userPreferences, pref)

	// stepSize must be positive. With 0, the division gives NaN or infinity, and roundToLong
	// throws on NaN.
	fun step(steps: Int) {
		// Counted in whole steps from the minimum, so repeated presses don't drift off the grid.
		val index = ((value - minValue) / stepSize).roundToLong() + steps
		// With min 0, max 12 and step 5, a stored 7 gives index 1, and +1 makes it 10. A value off
		// the grid snaps onto it on the first press. From 10, +1 gives 15, which is coerced to 12,
		// so a max off the grid is still reached.
		value = (minValue + index * stepSize).coerceIn(minValue, maxValue)
	}

	SettingsColumn {
		item(key = baseRoute) {
			ListSection(
				headingContent = { Text(stringResource(titleResId)) },
				captionContent = { Text(stringResource(infoResId, value.toInt())) },
			)
		}
		item {
			// The step label truncates too, so a step of 0.5 shows as "+0".
			ListButton(
				headingContent = { Text("+${stepSize.toInt()}") },
				enabled = value < maxValue,
				onClick = { step(1) },
			)
		}
		item {
			ListButton(
				headingContent = { Text("-${stepSize.toInt()}") },
				enabled = value > minValue,
				onClick = { step(-1) },
			)
		}
	}
}
