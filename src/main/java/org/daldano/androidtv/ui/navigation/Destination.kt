package org.daldano.androidtv.ui.navigation

import java.util.UUID
import org.daldano.androidtv.R
import org.daldano.sdk.model.api.BaseItemDto

/**
 * A place in the app's main screen. [titleRes] names it; [subtitle] adds the item or library name.
 */
data class Destination(
	val name: String,
	val titleRes: Int,
	val subtitle: String? = null,
	val arguments: Map<String, Any?> = emptyMap(),
)

object Destinations {
	val home = Destination("home", R.string.lbl_home)

	val settings = Destination("settings", R.string.lbl_settings)

	fun libraryBrowser(library: BaseItemDto, serverId: UUID, userId: UUID) = Destination(
		name = "libraryBrowser",
		titleRes = R.string.pref_libraries,
		subtitle = library.name,
		arguments = mapOf("libraryId" to library.id, "serverId" to serverId, "userId" to userId),
	)
}
