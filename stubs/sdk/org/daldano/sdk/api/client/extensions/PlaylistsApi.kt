// Stand-in for the media server SDK, which can't be had: playlists of the signed-in user.
package org.daldano.sdk.api.client.extensions

import java.util.UUID
import org.daldano.sdk.api.client.ApiClient

class PlaylistsApi(private val api: ApiClient) {
	suspend fun addItemToPlaylist(playlistId: UUID, ids: Collection<UUID>) {
		api.request("POST", "/Playlists/$playlistId/Items", mapOf("ids" to ids))
	}
}

val ApiClient.playlistsApi get() = PlaylistsApi(this)
