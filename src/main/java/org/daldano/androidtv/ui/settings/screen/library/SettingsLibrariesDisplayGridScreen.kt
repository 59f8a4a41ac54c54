/*
 * Offers every GridDirection, in declaration order and labelled by its nameRes, as a picker bound
 * to the gridDirection setting of the library named by the display-preferences id, server and
 * user.
 */
package org.daldano.androidtv.ui.settings.screen.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.UUID
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.LibraryPreferences
import org.daldano.androidtv.preference.constant.GridDirection
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen

@Composable
fun SettingsLibrariesDisplayGridScreen(itemId: UUID, displayPreferencesId: String, serverId: UUID, userId: UUID) {
	// Built from the same three ids as the library display menu, which shows this value as the
	// caption of its grid row.
	val gridDirection = rememberEnumPreference(rememberLibraryPreferences(displayPreferencesId, serverId, userId), LibraryPreferences.gridDirection)
	SettingsOptionListScreen(R.string.grid_direction, null, GridDirection.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, gridDirection)
}
