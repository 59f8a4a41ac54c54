// Stand-in for the media server, which can't be had: each session's web socket, and the play state
// reports the sessions send.
package org.daldano.standin

import java.util.Collections
import java.util.UUID
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

class PlaySessionStandIn : StandInHandler {
	private val sockets = mutableMapOf<String, WebSocket>()

	/**
	 * The play state reports received, in order.
	 */
	val reports: MutableList<JSONObject> = Collections.synchronizedList(mutableListOf())

	/**
	 * Sends the session on [deviceId] a general command named [name] (no data when null); false
	 * while that session has no socket open.
	 */
	@Synchronized
	fun sendCommand(deviceId: String, name: String?): Boolean {
		val message = JSONObject().put("messageType", "GeneralCommand").put("messageId", UUID.randomUUID().toString())
		name?.let { message.put("data", JSONObject().put("name", it)) }
		return sockets[deviceId]?.send(message.toString()) ?: false
	}

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? = when {
		call.path == "/socket" -> if (call.user == null) statusResponse(401) else {
			val deviceId = call.deviceId.orEmpty()
			MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
				override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(this@PlaySessionStandIn) { sockets[deviceId] = webSocket }

				override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
					// Removes the entry only while it is still this socket, so an older socket
					// closing leaves a newer one from the same device in place.
					synchronized(this@PlaySessionStandIn) { sockets.remove(deviceId, webSocket) }
					webSocket.close(code, null)
				}

				override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
					synchronized(this@PlaySessionStandIn) { sockets.remove(deviceId, webSocket) }
				}
			})
		}
		call.method == "POST" && call.path == "/Sessions/Playing/Progress" ->
			if (call.user == null) statusResponse(401) else statusResponse(204).also { reports += call.json() }
		else -> null
	}
}
