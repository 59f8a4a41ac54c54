// Stand-in for the media server, which can't be had: each user's playlists and the items they hold.
package org.daldano.standin

import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

class StandInPlaylist(val id: UUID, val name: String, val itemIds: MutableList<UUID> = mutableListOf())

class PlaylistStandIn : StandInHandler {
	private val playlists = mutableMapOf<UUID, MutableList<StandInPlaylist>>()

	@Synchronized
	fun playlistsOf(userId: UUID): MutableList<StandInPlaylist> = playlists.getOrPut(userId) { mutableListOf() }

	@Synchronized
	fun addPlaylist(userId: UUID, name: String): StandInPlaylist = StandInPlaylist(UUID.randomUUID(), name).also { playlistsOf(userId) += it }

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? {
		if (call.segments[0] != "Playlists") return null
		val user = call.user ?: return statusResponse(401)
		val own = playlistsOf(user.id)
		return when {
			call.method == "GET" && call.segments.size == 1 -> jsonResponse(items(own.map {
				JSONObject().put("id", it.id.toString()).put("name", it.name).put("type", "PLAYLIST")
			}))
			call.method == "POST" && call.segments.size == 1 -> {
				val json = call.json()
				val ids = json.getJSONArray("ids")
				val playlist = addPlaylist(user.id, json.getString("name")).apply { repeat(ids.length()) { itemIds += UUID.fromString(ids.getString(it)) } }
				jsonResponse(JSONObject().put("id", playlist.id.toString()))
			}
			call.method == "POST" && call.segments.size == 3 && call.segments[2] == "Items" -> {
				val playlist = own.firstOrNull { it.id.toString() == call.segments[1] } ?: return statusResponse(404)
				// Ids come comma-separated in the query; empty pieces are dropped, and one that is
				// not a UUID throws.
				playlist.itemIds += call.query("ids").orEmpty().split(',').filter { it.isNotEmpty() }.map(UUID::fromString)
				statusResponse(204)
			}
			else -> null
		}
	}
}
