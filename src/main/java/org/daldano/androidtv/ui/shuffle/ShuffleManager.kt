package org.daldano.androidtv.ui.shuffle

import android.content.Context
import android.widget.Toast
import java.util.UUID
import org.daldano.androidtv.R
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.extensions.itemsApi
import org.daldano.sdk.model.api.BaseItemKind
import org.daldano.sdk.model.api.CollectionType
import timber.log.Timber

/**
 * Opens a random movie or series from the server.
 */
class ShuffleManager(
	private val api: ApiClient,
	private val userPreferences: UserPreferences,
	private val navigationRepository: NavigationRepository,
	private val multiServerRepository: MultiServerRepository,
) {
	/**
	 * All nulls: the current server's client, every library, every genre, and the type from the
	 * shuffle content type preference.
	 */
	suspend fun quickShuffle(context: Context) = shuffle(context, null, null, null, null, null)

	/**
	 * A genre shuffle keeps the type preference; serverId also picks which signed-in server's
	 * client is asked.
	 */
	suspend fun genreShuffle(context: Context, genreName: String, libraryId: UUID?, serverId: UUID?) =
		shuffle(context, libraryId, serverId, genreName, null, null)

	/**
	 * A movies or shows library picks its own type; otherwise [contentType] ("movies", "tv", "both")
	 * does, or the shuffle content type preference without one. Shows toast msg_no_items when
	 * nothing matches.
	 */
	suspend fun shuffle(
		context: Context,
		libraryId: UUID?,
		serverId: UUID?,
		genreName: String?,
		contentType: String?,
		collectionType: CollectionType?,
	) {
		// A movies or shows library wins over both contentType and the preference; any other
		// collection type falls through to them.
		val types = when (collectionType) {
			CollectionType.MOVIES -> listOf(BaseItemKind.MOVIE)
			CollectionType.TVSHOWS -> listOf(BaseItemKind.SERIES)
			else -> when (contentType ?: userPreferences[UserPreferences.shuffleContentType]) {
				"movies" -> listOf(BaseItemKind.MOVIE)
				"tv" -> listOf(BaseItemKind.SERIES)
				else -> listOf(BaseItemKind.MOVIE, BaseItemKind.SERIES)
			}
		}
		// Another signed-in server is asked through its own client.
		val client = serverId?.let { id -> multiServerRepository.getLoggedInServers().firstOrNull { it.server.id == id }?.apiClient } ?: api
		// An unknown serverId falls back to the default client but still goes to the destination.
		// A failed request is logged and treated like an empty result.
		val item = runCatching { client.itemsApi.getItems(types, listOfNotNull(genreName), libraryId).randomOrNull() }
			.onFailure { Timber.w(it, "Shuffle failed") }
			.getOrNull()
		// randomOrNull gives null for an empty list, so no match and a failure show the same
		// toast.
		if (item == null) Toast.makeText(context, R.string.msg_no_items, Toast.LENGTH_SHORT).show()
		else navigationRepository.navigate(Destinations.item(item, serverId))
	}
}
