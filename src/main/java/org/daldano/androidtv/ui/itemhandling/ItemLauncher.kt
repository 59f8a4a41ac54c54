package org.daldano.androidtv.ui.itemhandling

import org.daldano.androidtv.ui.navigation.Destination
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.sdk.model.api.BaseItemDto

/**
 * Delegates to Destinations.userView, so both give the same destination for a library.
 */
class ItemLauncher {
	/**
	 * The screen of a library that isn't browsed as a grid (live TV, music).
	 */
	fun getUserViewDestination(library: BaseItemDto): Destination? = Destinations.userView(library)
}
