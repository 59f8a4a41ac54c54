/*
 * Shows a single checkbox row for the prerollsEnabled preference. Clicking the row flips the value
 * and stores it through the delegate.
 */
package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackPrerollsScreen() {
	// A var delegate: assigning to it writes the preference, and the checkbox below reads the same
	// value.
	var prerollsEnabled by rememberPreference(koinInject<UserPreferences>(), UserPreferences.prerollsEnabled)

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_playback_prerolls)) }) }
		item {
			// The whole row takes the click; the checkbox only displays the state.
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_prerolls_enabled)) },
				captionContent = { Text(stringResource(R.string.pref_prerolls_enabled_description)) },
				trailingContent = { Checkbox(checked = prerollsEnabled) },
				onClick = { prerollsEnabled = !prerollsEnabled },
			)
		}
	}
}
