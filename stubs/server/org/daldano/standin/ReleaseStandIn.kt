// Stand-in for the release service, which can't be had: the app's releases with their APK assets, and
// the assets' bytes.
package org.daldano.standin

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import org.json.JSONArray
import org.json.JSONObject

class ReleaseStandIn : StandInHandler {
	private val releases = mutableListOf<JSONObject>()
	private val files = mutableMapOf<String, ByteArray>()

	/**
	 * Adds a release. [apk] (file name to bytes), when given, is its one asset, listed with [digest]
	 * ("sha256:<hex>" or null) and served under /downloads.
	 */
	@Synchronized
	fun addRelease(
		tagName: String,
		body: String?,
		prerelease: Boolean = false,
		apk: Pair<String, ByteArray>? = null,
		digest: String? = null,
		publishedAt: String = "2025-01-01T00:00:00Z",
	) {
		val assets = JSONArray()
		apk?.let { (name, bytes) ->
			files[name] = bytes
			assets.put(JSONObject().put("name", name).put("size", bytes.size).put("digest", digest ?: JSONObject.NULL))
		}
		releases += JSONObject().put("tagName", tagName).put("body", body ?: JSONObject.NULL).put("prerelease", prerelease)
			.put("publishedAt", publishedAt).put("assets", assets)
	}

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? {
		val url = call.request.requestUrl!!
		return when {
			// Addresses are the stand-in's own: the release page, and where each asset downloads from.
			call.method == "GET" && call.segments == listOf("releases") -> jsonResponse(JSONArray(releases.map { release ->
				JSONObject(release.toString()).apply {
					// Links are built on the request's own URL, so they point back at this server.
					put("htmlUrl", url.resolve("/releases/" + getString("tagName")).toString())
					val assets = getJSONArray("assets")
					for (i in 0 until assets.length()) assets.getJSONObject(i).run { put("downloadUrl", url.resolve("/downloads/" + getString("name")).toString()) }
				}
			}))
			call.method == "GET" && call.segments.size == 2 && call.segments[0] == "downloads" ->
				files[call.segments[1]]?.let { MockResponse().setBody(Buffer().write(it)) } ?: statusResponse(404)
			else -> null
		}
	}
}
