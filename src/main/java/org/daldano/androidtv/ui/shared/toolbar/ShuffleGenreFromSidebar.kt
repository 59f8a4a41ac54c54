/*
 * Starts a genre shuffle by passing the library, server, genre and content details unchanged to
 * the shuffle manager.
 */
package org.daldano.androidtv.ui.shared.toolbar

import android.content.Context
import java.util.UUID
import org.daldano.androidtv.ui.shuffle.ShuffleManager
import org.daldano.sdk.model.api.CollectionType

private suspend fun shuffleGenreFromSidebar(
	shuffleManager: ShuffleManager,
	context: Context,
	libraryId: UUID,
	serverId: UUID,
	genreName: String,
	contentType: String,
	collectionType: CollectionType?,
) {
	// Arguments keep their declared order, and collectionType may be null.
	shuffleManager.shuffle(context, libraryId, serverId, genreName, contentType, collectionType)
}
