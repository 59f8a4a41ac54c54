/*
 * Shows one library's display settings menu: its name as the section caption, plus rows for image
 * size, image type and grid direction. Each row is captioned with the stored choice and pushes a
 * sub-route under a shared base path. The name loads asynchronously from MultiServerRepository and
 * starts as null. rememberLibraryPreferences is also used by the three picker screens. It turns
 * the route's display-preferences id, server and user into the LibraryPreferences that all three
 * rows read.
 */
package org.daldano.androidtv.ui.settings.screen.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import java.util.UUID
import org.daldano.androidtv.R
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.preference.LibraryPreferences
import org.daldano.androidtv.preference.PreferencesRepository
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

@Composable
fun SettingsLibrariesDisplayScreen(itemId: UUID, displayPreferencesId: String, serverId: UUID, userId: UUID) {
	val router = LocalRouter.current
	val multiServerRepository = koinInject<MultiServerRepository>()
	// Stays null until the suspend block below finishes, so the heading caption is empty text at
	// first.
	val libraryName by produceState<String?>(null) {
		// The load asks for every server whatever the multi-server setting says. It then matches
		// both library id and server id, so the entry from this route's server is chosen. No match
		// leaves the name null.
		value = multiServerRepository.getAggregatedLibraries(allServers = true)
			.firstOrNull { it.library.id == itemId && it.server.id == serverId }?.library?.name
	}
	// All three delegates below read from this one remembered LibraryPreferences.
	val preferences = rememberLibraryPreferences(displayPreferencesId, serverId, userId)
	val imageSize by rememberEnumPreference(preferences, LibraryPreferences.imageSize)
	val imageType by rememberEnumPreference(preferences, LibraryPreferences.imageType)
	val gridDirection by rememberEnumPreference(preferences, LibraryPreferences.gridDirection)
	// Each row appends one segment to this path, for example /image-size, so the pushed route
	// carries the same four values this screen received.
	val basePath = "/libraries/display/$itemId/$displayPreferencesId/$serverId/$userId"

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.lbl_display_preferences)) },
				captionContent = { Text(libraryName.orEmpty()) },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_image_size)) },
				captionContent = { Text(stringResource(imageSize.nameRes)) },
				onClick = { router.push("$basePath/image-size") },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_image_type)) },
				captionContent = { Text(stringResource(imageType.nameRes)) },
				onClick = { router.push("$basePath/image-type") },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.grid_direction)) },
				captionContent = { Text(stringResource(gridDirection.nameRes)) },
				onClick = { router.push("$basePath/grid") },
			)
		}
	}
}

/**
 * The display preferences of one library, kept for as long as its screen shows.
 */
@Composable
internal fun rememberLibraryPreferences(displayPreferencesId: String, serverId: UUID, userId: UUID): LibraryPreferences {
	val preferencesRepository = koinInject<PreferencesRepository>()
	// Keyed on the three ids, so recompositions reuse one instance, and a change of any id fetches
	// a new one from the repository.
	return remember(displayPreferencesId, serverId, userId) {
		preferencesRepository.getLibraryPreferences(displayPreferencesId, serverId, userId)
	}
}
