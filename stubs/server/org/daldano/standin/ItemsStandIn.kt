// Stand-in for the media server, which can't be had: the items (movies, series, episodes) of the libraries.
package org.daldano.standin

import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import org.daldano.sdk.model.api.strings
import org.json.JSONArray
import org.json.JSONObject

class ItemsStandIn : StandInHandler {
	private val stored = mutableListOf<JSONObject>()

	/**
	 * Adds an item of [type] ("MOVIE", "SERIES", "EPISODE") with its genres to the library [libraryId].
	 */
	@Synchronized
	fun addItem(libraryId: UUID, name: String, type: String, genres: List<String> = emptyList()): UUID = UUID.randomUUID().also { id ->
		stored += JSONObject()
			.put("id", id.toString())
			.put("name", name)
			.put("type", type)
			.put("genres", JSONArray(genres))
			.put("parentId", libraryId.toString())
	}

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? {
		if (call.method != "GET" || call.path != "/Items") return null
		if (call.user == null) return statusResponse(401)
		val types = call.query("includeItemTypes")?.split(",")
		val genres = call.query("genres")?.split(",")
		val parentId = call.query("parentId")
		return jsonResponse(items(stored.filter { item ->
			(types == null || item.getString("type") in types) &&
				(genres == null || item.getJSONArray("genres").strings().any { it in genres }) &&
				(parentId == null || item.getString("parentId") == parentId)
		}))
	}
}
