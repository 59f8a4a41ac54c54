/*
 * Blocks or allows parental ratings through the repository. The rating list loads once,
 * asynchronously, and the screen shows loading, empty or one row per rating. The blocked set is
 * read once at start, then re-read from the repository after every toggle, so the checkboxes
 * always reflect what the repository holds, not a local guess.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.data.repository.ParentalControlsRepository
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.sdk.model.api.ParentalRating
import org.koin.compose.koinInject

/**
 * One toggle per parental rating the servers know; a checked rating is blocked.
 */
@Composable
fun SettingsVoidStreamParentalControlsScreen() {
	// Source of both the rating list and the blocked set, and the only place toggles are written.
	val repository = koinInject<ParentalControlsRepository>()
	// Null while the ratings are loading.
	val ratings = produceState<List<ParentalRating>?>(null) { value = repository.getParentalRatings() }.value
	// Read synchronously on first composition only. The click handlers refresh it.
	var blocked by remember { mutableStateOf(repository.getBlockedRatings()) }

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.pref_parental_controls)) },
				captionContent = { Text(stringResource(R.string.pref_parental_controls_description)) },
			)
		}
		item {
			ListSection(
				overlineContent = { Text(stringResource(R.string.pref_parental_controls_category_info)) },
				captionContent = { Text(stringResource(R.string.pref_parental_controls_info_description)) },
			)
		}
		item {
			ListSection(overlineContent = { Text(stringResource(R.string.pref_parental_controls_category_ratings)) })
		}
		when {
			// Shown until the loader produces a list.
			ratings == null -> item { Text(stringResource(R.string.pref_parental_controls_loading)) }
			// A loaded but empty list gets a message instead of rows.
			ratings.isEmpty() -> item { Text(stringResource(R.string.pref_parental_controls_no_ratings)) }
			else -> ratings.forEach { rating ->
				item {
					// Blocking is matched by rating name, so ratings that share a name share one
					// toggle.
					val isBlocked = rating.name in blocked
					// The click writes the opposite state, then reloads the blocked set, which
					// recomposes the row with its new caption and checkbox.
					ListButton(
						headingContent = { Text(rating.name) },
						captionContent = {
							Text(stringResource(if (isBlocked) R.string.pref_parental_controls_rating_blocked else R.string.pref_parental_controls_rating_allowed))
						},
						trailingContent = { Checkbox(checked = isBlocked) },
						onClick = {
							repository.setRatingBlocked(rating.name, !isBlocked)
							blocked = repository.getBlockedRatings()
						},
					)
				}
			}
		}
	}
}
