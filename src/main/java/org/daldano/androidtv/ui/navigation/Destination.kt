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

/**
 * The fixed destinations are shared instances, but equality is by value, so a rebuilt Destination
 * with the same fields compares equal.
 */
object Destinations {
	val home = Destination("home", R.string.lbl_home)

	val settings = Destination("settings", R.string.lbl_settings)

	val genres = Destination("genres", R.string.lbl_genres)

	val favorites = Destination("favorites", R.string.lbl_favorites)

	val jellyseerr = Destination("jellyseerr", R.string.jellyseerr)

	/**
	 * serverId may be null, and the map then holds the key with a null value. Equality covers
	 * every field, arguments included, so two item destinations differ when their serverId
	 * differs.
	 */
	fun item(item: BaseItemDto, serverId: UUID?) = Destination(
		name = "item",
		titleRes = R.string.lbl_item,
		subtitle = item.name,
		arguments = mapOf("itemId" to item.id, "serverId" to serverId),
	)

	/**
	 * A library that has its own screen instead of the browser (live TV, music), named after it.
	 */
	fun userView(library: BaseItemDto) = Destination(
		name = "userView",
		titleRes = R.string.pref_libraries,
		subtitle = library.name,
		arguments = mapOf("libraryId" to library.id),
	)

	/**
	 * This has the same title as userView but a different name, so the two are told apart by name.
	 */
	fun libraryBrowser(library: BaseItemDto, serverId: UUID, userId: UUID) = Destination(
		name = "libraryBrowser",
		titleRes = R.string.pref_libraries,
		subtitle = library.name,
		arguments = mapOf("libraryId" to library.id, "serverId" to serverId, "userId" to userId),
	)
}
