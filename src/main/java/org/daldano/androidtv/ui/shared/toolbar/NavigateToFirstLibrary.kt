/*
 * Resolves a destination for the given aggregated library and navigates to it.
 */
package org.daldano.androidtv.ui.shared.toolbar

import org.daldano.androidtv.data.model.AggregatedLibrary
import org.daldano.androidtv.ui.itemhandling.ItemLauncher
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.sdk.model.api.CollectionType

private fun navigateToFirstLibrary(
	firstLib: AggregatedLibrary,
	itemLauncher: ItemLauncher,
	navigationRepository: NavigationRepository,
) {
	// The collection type decides the route. Live TV or music asks the item launcher. Anything
	// else, null included, builds a library browser destination from the library, its server id
	// and the user id.
	val destination = if (
		firstLib.library.collectionType == CollectionType.LIVETV ||
			firstLib.library.collectionType == CollectionType.MUSIC
	) {
		itemLauncher.getUserViewDestination(firstLib.library)
	} else {
		Destinations.libraryBrowser(firstLib.library, firstLib.server.id, firstLib.userId)
	}
	navigationRepository.navigate(destination!!)
}
