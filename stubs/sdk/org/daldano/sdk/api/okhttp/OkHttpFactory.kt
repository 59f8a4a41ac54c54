// Stand-in for the media server SDK, which can't be had: OkHttp clients for API calls and sockets.
package org.daldano.sdk.api.okhttp

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.daldano.sdk.api.client.ApiClientFactory
import org.daldano.sdk.api.client.HttpClientOptions
import org.daldano.sdk.api.client.SocketConnectionFactory

class OkHttpFactory(private val base: OkHttpClient = OkHttpClient()) : ApiClientFactory, SocketConnectionFactory {
	override fun createClient(httpClientOptions: HttpClientOptions): OkHttpClient = base.newBuilder().apply {
		connectTimeout(httpClientOptions.connectTimeout)
		readTimeout(httpClientOptions.requestTimeout)
		followRedirects(httpClientOptions.followRedirects)
	}.build()

	override fun createSocket(request: Request, listener: WebSocketListener): WebSocket =
		base.newWebSocket(request, listener)
}
