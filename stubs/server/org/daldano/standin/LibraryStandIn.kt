// Stand-in for the media server, which can't be had: the libraries (user views).
package org.daldano.standin

import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

class LibraryStandIn : StandInHandler {
	private val views = mutableListOf<JSONObject>()

	/**
	 * Adds a library of the given collection type ("movies", "tvshows", "music", "livetv"…).
	 */
	@Synchronized
	fun addLibrary(name: String, collectionType: String): UUID = UUID.randomUUID().also { id ->
		views += JSONObject()
			.put("id", id.toString())
			.put("name", name)
			.put("type", "COLLECTION_FOLDER")
			.put("collectionType", collectionType)
			.put("displayPreferencesId", id.toString().replace("-", ""))
	}

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? = when {
		call.method == "GET" && call.segments.size == 3 && call.segments[0] == "Users" && call.segments[2] == "Views" ->
			if (call.user == null) statusResponse(401) else jsonResponse(items(views))
		else -> null
	}
}
