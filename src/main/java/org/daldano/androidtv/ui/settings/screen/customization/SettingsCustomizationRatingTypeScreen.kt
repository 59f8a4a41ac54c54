/*
 * Turns the comma-separated list of enabled rating ids into one checkbox per RatingSource value.
 * The string is split into ids on each composition. Each click writes back a rebuilt string with
 * one id added or removed. Sources other than CRITIC and COMMUNITY are disabled while the MDBList
 * key is empty.
 */
package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.preference.constant.RatingSource
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * One checkbox per rating source; the enabled ids are kept comma-separated. Sources other than the
 * server's own critic and community ratings come from MDBList and need its API key.
 */
@Composable
fun SettingsCustomizationRatingTypeScreen() {
	val userSettingPreferences = koinInject<UserSettingPreferences>()
	var enabledRatings by rememberPreference(userSettingPreferences, UserSettingPreferences.enabledRatings)
	val mdblistApiKey by rememberPreference(userSettingPreferences, UserSettingPreferences.mdblistApiKey)
	// Blank parts are dropped, so an empty preference gives no enabled ids rather than one empty
	// id.
	val enabledIds = enabledRatings.split(",").filter { it.isNotBlank() }

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.pref_enabled_ratings)) },
				captionContent = { Text(stringResource(R.string.pref_enabled_ratings_description)) },
			)
		}
		// A source that is enabled but unavailable keeps its id and a checked box, but its row is
		// disabled. A click appends an id to the end or removes its first occurrence: with ids a
		// and b enabled, enabling c writes "a,b,c", and disabling a then writes "b,c".
		items(RatingSource.entries) { source ->
			val available = source == RatingSource.CRITIC || source == RatingSource.COMMUNITY || mdblistApiKey.isNotEmpty()
			val enabled = source.id in enabledIds
			ListButton(
				headingContent = { Text(stringResource(source.nameRes)) },
				captionContent = if (available) null else { { Text(stringResource(R.string.pref_additional_ratings_no_api_key)) } },
				enabled = available,
				trailingContent = { Checkbox(checked = enabled) },
				onClick = { enabledRatings = (if (enabled) enabledIds - source.id else enabledIds + source.id).joinToString(",") },
			)
		}
	}
}
