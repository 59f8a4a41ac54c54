/*
 * Lists libraries from MultiServerRepository as one button per AggregatedLibrary. Each button
 * pushes the display-settings route built from the library id, display-preferences id, server id
 * and user id. The list starts empty and fills once the suspend load inside produceState returns.
 * The enableMultiServerLibraries preference only decides whether each row also shows its server's
 * name.
 */
package org.daldano.androidtv.ui.settings.screen.library

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.data.model.AggregatedLibrary
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * The libraries of every signed-in server, with the server's name when multi-server libraries are
 * on; each opens its display preferences.
 */
@Composable
fun SettingsLibrariesScreen() {
	val router = LocalRouter.current
	val multiServerRepository = koinInject<MultiServerRepository>()
	// Read once as a plain value rather than as a remembered preference state. It affects captions
	// only, since the load below always asks for all servers.
	val allServers = koinInject<UserPreferences>()[UserPreferences.enableMultiServerLibraries]
	// Starts with an empty list, so only the section heading shows until the load completes.
	val libraries by produceState(emptyList<AggregatedLibrary>()) {
		value = multiServerRepository.getAggregatedLibraries(allServers = true)
	}

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.pref_libraries)) },
				captionContent = { Text(stringResource(R.string.pref_libraries_description)) },
			)
		}
		// Destructures each AggregatedLibrary into library, server and user id by component order,
		// and wraps each one in its own lazy item.
		libraries.forEach { (library, server, userId) ->
			item {
				// A null library name shows as empty text.
				ListButton(
					headingContent = { Text(library.name.orEmpty()) },
					captionContent = if (allServers) ({ Text(server.name) }) else null,
					onClick = { router.push("/libraries/display/${library.id}/${library.displayPreferencesId}/${server.id}/$userId") },
				)
			}
		}
	}
}
