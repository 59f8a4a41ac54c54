// Stand-in for the media server SDK, which can't be had: playlists of the signed-in user.
package org.daldano.sdk.api.client.extensions

import java.util.UUID
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.BaseItemDto
import org.daldano.sdk.model.api.objects
import org.daldano.sdk.model.serializer.toUUID
import org.json.JSONArray
import org.json.JSONObject

class PlaylistsApi(private val api: ApiClient) {
	suspend fun getPlaylists(): List<BaseItemDto> =
		JSONObject(api.request("GET", "/Playlists")).getJSONArray("items").objects(BaseItemDto::fromJson)

	/**
	 * Creates a playlist holding [ids]; returns its id.
	 */
	suspend fun createPlaylist(name: String, ids: Collection<UUID>): UUID {
		val body = JSONObject().put("name", name).put("ids", JSONArray(ids.map { it.toString() }))
		return JSONObject(api.request("POST", "/Playlists", body = body.toString())).getString("id").toUUID()
	}

	suspend fun addItemToPlaylist(playlistId: UUID, ids: Collection<UUID>) {
		api.request("POST", "/Playlists/$playlistId/Items", mapOf("ids" to ids))
	}
}

val ApiClient.playlistsApi get() = PlaylistsApi(this)
