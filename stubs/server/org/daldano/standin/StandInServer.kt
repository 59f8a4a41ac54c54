// Stand-in for the media server and the release/issue service, which can't be had: one small HTTP
// server on 127.0.0.1 (OkHttp's MockWebServer) with in-memory state. It answers only the calls the
// app's SDK replacement and services make, and returns what was put into it, nothing canned.
package org.daldano.standin

import java.io.Closeable
import java.net.InetAddress
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.daldano.sdk.model.api.objects
import org.daldano.sdk.model.api.strings
import org.json.JSONArray
import org.json.JSONObject

data class StandInUser(val id: UUID, val name: String, val accessToken: String)

/**
 * One request as a handler sees it: who sent it (by token and device), and its path, query and body.
 */
class StandInCall(val request: RecordedRequest, val user: StandInUser?) {
	val method: String = request.method.orEmpty()
	val path: String = request.requestUrl?.encodedPath.orEmpty()
	val segments: List<String> = path.trim('/').split('/')
	val deviceId: String? = request.getHeader("X-Device-Id")
	val body: String = request.body.readUtf8()

	fun query(name: String): String? = request.requestUrl?.queryParameter(name)

	fun json() = JSONObject(body.ifEmpty { "{}" })
}

fun interface StandInHandler {
	/**
	 * Answers the call, or returns null when it isn't one of this handler's.
	 */
	fun handle(call: StandInCall): MockResponse?
}

fun jsonResponse(json: Any, code: Int = 200): MockResponse =
	MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(json.toString())

fun statusResponse(code: Int): MockResponse = MockResponse().setResponseCode(code)

fun items(list: Iterable<JSONObject>) = JSONObject().put("items", JSONArray(list.toList()))

class StandInServer : Closeable {
	private val server = MockWebServer()
	private val users = mutableListOf<StandInUser>()

	val library = LibraryStandIn()
	val releases = ReleaseStandIn()
	val localization = LocalizationStandIn()
	val issues = IssueStandIn()
	val syncPlay = SyncPlayStandIn()
	val playSession = PlaySessionStandIn()
	val playlists = PlaylistStandIn()
	val items = ItemsStandIn()

	/**
	 * Status codes to answer instead of handling, by "METHOD /path"; a test puts one in to make a
	 * call fail.
	 */
	val failures: MutableMap<String, Int> = ConcurrentHashMap()

	private val handlers: List<StandInHandler> = listOf(library, releases, localization, issues, syncPlay, playSession, playlists, items)

	val url: String get() = server.url("/").toString().trimEnd('/')

	fun start(): StandInServer = apply {
		server.dispatcher = object : Dispatcher() {
			override fun dispatch(request: RecordedRequest): MockResponse = dispatchCall(request)
		}
		// Binds to loopback only, with port 0 so the system picks a free port for each run.
		server.start(InetAddress.getByName("127.0.0.1"), 0)
	}

	/**
	 * Puts the seed data in; returns its first user, the one a run signs in as.
	 */
	fun seed(text: String): StandInUser {
		val json = JSONObject(text)
		val seeded = json.getJSONArray("users").let { list -> List(list.length()) { addUser(list.getString(it)) } }
		json.optJSONArray("libraries")?.let { list ->
			for (i in 0 until list.length()) list.getJSONObject(i).let { lib ->
				val libraryId = library.addLibrary(lib.getString("name"), lib.getString("collectionType"))
				lib.optJSONArray("items")?.objects { it }?.forEach { items.addItem(libraryId, it.getString("name"), it.getString("type"), it.optJSONArray("genres").strings()) }
			}
		}
		return seeded.first()
	}

	@Synchronized
	fun addUser(name: String): StandInUser = StandInUser(UUID.randomUUID(), name, UUID.randomUUID().toString()).also { users += it }

	@Synchronized
	private fun dispatchCall(request: RecordedRequest): MockResponse {
		val token = request.getHeader("Authorization")?.removePrefix("Bearer ")
		val call = StandInCall(request, users.firstOrNull { it.accessToken == token })
		// A failure is looked up by method and path alone, ignoring the query, and answers before
		// any handler or token check.
		failures["${call.method} ${call.path}"]?.let { return statusResponse(it) }
		return handlers.firstNotNullOfOrNull { it.handle(call) } ?: statusResponse(404)
	}

	override fun close() = server.shutdown()
}
