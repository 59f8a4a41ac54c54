/*
 * Chooses which request-server rows are shown. The enabled set is one comma-joined string
 * preference of enum names. Each toggle rebuilds that string from the enum entries, and reset
 * restores the preference default.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.JellyseerrPreferences
import org.daldano.androidtv.preference.constant.JellyseerrRow
import org.daldano.androidtv.ui.base.Icon
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * The request-server rows to show, stored as the comma-separated names of the enabled rows in
 * their enum order.
 */
@Composable
fun SettingsJellyseerrRowsScreen() {
	// JellyseerrPreferences instance bound under the "global" qualifier.
	val preferences = koinInject<JellyseerrPreferences>(named("global"))
	// Declared var because toggles and reset write it.
	var rows by rememberPreference(preferences, JellyseerrPreferences.rows)
	// An empty string splits to [""], which matches no row name, so every box shows unchecked.
	val enabledRows = rows.split(",")

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.jellyseerr_rows_title)) },
				captionContent = { Text(stringResource(R.string.jellyseerr_rows_description)) },
			)
		}
		// One row per JellyseerrRow entry, in enum order.
		JellyseerrRow.entries.forEach { row ->
			item {
				// Checked when the row's name is in the stored list.
				val checked = row.name in enabledRows
				// The click flips only this row and keeps the others as stored. Output always
				// follows enum order, so with stored "C,A", turning on B gives "A,B,C". Stored
				// names that match no entry are dropped.
				ListButton(
					headingContent = { Text(stringResource(row.nameRes)) },
					trailingContent = { Checkbox(checked = checked) },
					onClick = {
						rows = JellyseerrRow.entries
							.filter { if (it == row) !checked else it.name in enabledRows }
							.joinToString(",") { it.name }
					},
				)
			}
		}
		// Restores the preference's declared default.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.jellyseerr_rows_reset)) },
				leadingContent = { Icon(painterResource(R.drawable.ic_refresh), contentDescription = null) },
				onClick = { rows = JellyseerrPreferences.rows.defaultValue },
			)
		}
	}
}
