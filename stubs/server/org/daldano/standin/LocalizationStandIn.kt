// Stand-in for the media server, which can't be had: the parental ratings it knows.
package org.daldano.standin

import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

class LocalizationStandIn : StandInHandler {
	private val ratings = mutableListOf<JSONObject>()

	@Synchronized
	fun addParentalRating(name: String) {
		ratings += JSONObject().put("name", name)
	}

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? = when {
		call.method == "GET" && call.path == "/Localization/ParentalRatings" ->
			if (call.user == null) statusResponse(401) else jsonResponse(items(ratings))
		else -> null
	}
}
