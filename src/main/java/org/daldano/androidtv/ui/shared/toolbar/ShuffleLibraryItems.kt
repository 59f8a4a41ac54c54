/*
 * Forwards a toolbar shuffle request to ShuffleManager.shuffle, passing every argument unchanged
 * and in the same order, so any of the nullable filters may arrive as null.
 */
package org.daldano.androidtv.ui.shared.toolbar

import android.content.Context
import org.daldano.androidtv.ui.shuffle.ShuffleManager
import org.daldano.sdk.model.api.CollectionType
import java.util.UUID

suspend fun shuffleLibraryItems(
	shuffleManager: ShuffleManager,
	context: Context,
	libraryId: UUID?,
	serverId: UUID?,
	genreName: String?,
	contentType: String?,
	libraryCollectionType: CollectionType?,
) {
	shuffleManager.shuffle(
		context,
		libraryId,
		serverId,
		genreName,
		contentType,
		libraryCollectionType,
	)
}
