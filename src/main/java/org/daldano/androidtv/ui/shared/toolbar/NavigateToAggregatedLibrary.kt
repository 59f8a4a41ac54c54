/*
 * Picks a destination for an aggregated library and navigates there.
 */
package org.daldano.androidtv.ui.shared.toolbar

import org.daldano.androidtv.data.model.AggregatedLibrary
import org.daldano.androidtv.ui.itemhandling.ItemLauncher
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.sdk.model.api.CollectionType

internal fun navigateToAggregatedLibrary(
	aggLib: AggregatedLibrary,
	itemLauncher: ItemLauncher,
	navigationRepository: NavigationRepository,
) {
	// Live TV and music go through the item launcher. Any other collection type, including null,
	// opens the library browser for that library's server and user.
	val destination = if (
		aggLib.library.collectionType == CollectionType.LIVETV ||
			aggLib.library.collectionType == CollectionType.MUSIC
	) {
		itemLauncher.getUserViewDestination(aggLib.library)
	} else {
		Destinations.libraryBrowser(aggLib.library, aggLib.server.id, aggLib.userId)
	}
	navigationRepository.navigate(destination!!)
}
