package org.daldano.androidtv.ui.shuffle

import android.content.Context
import java.util.UUID
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.CollectionType

class ShuffleManager(
	private val api: ApiClient,
	private val userPreferences: UserPreferences,
	private val navigationRepository: NavigationRepository,
	private val multiServerRepository: MultiServerRepository,
) {
	suspend fun quickShuffle(context: Context): Unit = TODO("navigation issue")
	suspend fun genreShuffle(context: Context, genreName: String, libraryId: UUID?, serverId: UUID?): Unit = TODO()
	suspend fun shuffle(context: Context, libraryId: UUID?, serverId: UUID?, genreName: String?, contentType: String?, collectionType: CollectionType?): Unit = TODO()
}
