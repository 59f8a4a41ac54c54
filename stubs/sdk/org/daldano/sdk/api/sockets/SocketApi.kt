// Stand-in for the media server SDK, which can't be had: the messages the server sends this session
// over its web socket.
package org.daldano.sdk.api.sockets

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.GeneralCommand
import org.daldano.sdk.model.api.GeneralCommandMessage
import org.daldano.sdk.model.api.GeneralCommandType
import org.json.JSONObject

class SocketApi(private val api: ApiClient) {
	/**
	 * The general commands sent to this session, while collected: collecting opens the socket and
	 * cancelling closes it. The flow ends when the socket closes or fails.
	 */
	fun generalCommands(): Flow<GeneralCommandMessage> = callbackFlow {
		val socket = api.openSocket("/socket", object : WebSocketListener() {
			override fun onMessage(webSocket: WebSocket, text: String) {
				val json = JSONObject(text)
				// A command this app doesn't know arrives without data, like a message with none.
				val name = json.optJSONObject("data")?.optString("name")
				if (json.optString("messageType") == "GeneralCommand") trySend(GeneralCommandMessage(
					data = GeneralCommandType.entries.firstOrNull { it.name == name }?.let(::GeneralCommand),
				))
			}

			override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
				channel.close()
			}

			override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
				channel.close()
			}
		})
		awaitClose { socket.close(1000, null) }
	}
}

val ApiClient.socketApi get() = SocketApi(this)
