/*
 * Offers every ImageSize, in declaration order and labelled by its nameRes, as a picker bound to
 * the imageSize setting of the library named by the display-preferences id, server and user.
 */
package org.daldano.androidtv.ui.settings.screen.library

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import java.util.UUID
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.LibraryPreferences
import org.daldano.androidtv.preference.constant.ImageSize
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen

@Composable
fun SettingsLibrariesDisplayImageSizeScreen(itemId: UUID, displayPreferencesId: String, serverId: UUID, userId: UUID) {
	// Uses the same three ids as the library display menu, which shows this value as the caption
	// of its image size row.
	val imageSize = rememberEnumPreference(rememberLibraryPreferences(displayPreferencesId, serverId, userId), LibraryPreferences.imageSize)
	SettingsOptionListScreen(R.string.lbl_image_size, null, ImageSize.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) }, imageSize)
}
