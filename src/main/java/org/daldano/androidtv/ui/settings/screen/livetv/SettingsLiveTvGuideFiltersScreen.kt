/*
 * Shows a checkbox row for each live TV guide category, each bound to its own boolean in
 * UserSettingPreferences. The filters list pairs a label with a preference key. Rows appear in
 * list order, and clicking one flips its value and stores it. Only the premieres row carries an
 * extra caption.
 */
package org.daldano.androidtv.ui.settings.screen.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * One toggle per guide category; with every filter off, nothing is filtered.
 */
@Composable
fun SettingsLiveTvGuideFiltersScreen() {
	val userSettingPreferences = koinInject<UserSettingPreferences>()
	// Rebuilt on each composition; a new category needs only one more pair here to get its own row
	// and stored value.
	val filters = listOf(
		R.string.lbl_movies to UserSettingPreferences.liveTvFilterMovies,
		R.string.lbl_news to UserSettingPreferences.liveTvFilterNews,
		R.string.lbl_series to UserSettingPreferences.liveTvFilterSeries,
		R.string.lbl_kids to UserSettingPreferences.liveTvFilterKids,
		R.string.lbl_sports to UserSettingPreferences.liveTvFilterSports,
		R.string.lbl_premieres to UserSettingPreferences.liveTvFilterPremieres,
	)

	SettingsColumn {
		item {
			ListSection(headingContent = { Text(stringResource(R.string.lbl_filters)) })
		}
		filters.forEach { (label, preference) ->
			item {
				// Called inside each item, so every row remembers the state for its own key.
				// Assigning through this delegate stores the new value.
				var checked by rememberPreference(userSettingPreferences, preference)
				// The premieres caption is chosen by comparing the key, not the position, so
				// reordering the list keeps it on the right row.
				ListButton(
					headingContent = { Text(stringResource(label)) },
					captionContent = if (preference == UserSettingPreferences.liveTvFilterPremieres) ({ Text(stringResource(R.string.desc_premieres)) }) else null,
					trailingContent = { Checkbox(checked = checked) },
					onClick = { checked = !checked },
				)
			}
		}
	}
}
