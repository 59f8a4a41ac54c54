package org.daldano.androidtv.ui.itemhandling

import org.daldano.androidtv.ui.navigation.Destination
import org.daldano.sdk.model.api.BaseItemDto

class ItemLauncher {
	fun getUserViewDestination(library: BaseItemDto): Destination? = TODO("navigation issue")
}
