// Stand-in for the media server SDK, which can't be had: the entry point that builds API clients.
package org.daldano.sdk

import android.content.Context
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.ApiClientFactory
import org.daldano.sdk.api.client.HttpClientOptions
import org.daldano.sdk.api.client.SocketConnectionFactory
import org.daldano.sdk.model.ClientInfo
import org.daldano.sdk.model.DeviceInfo
import org.daldano.sdk.model.ServerVersion

class Jellyfin(val options: JellyfinOptions) {
	fun createApi(
		baseUrl: String? = null,
		accessToken: String? = null,
		deviceInfo: DeviceInfo = options.deviceInfo,
		httpClientOptions: HttpClientOptions = HttpClientOptions(),
	): ApiClient = ApiClient(
		baseUrl = baseUrl,
		accessToken = accessToken,
		clientInfo = options.clientInfo,
		deviceInfo = deviceInfo,
		httpClient = options.apiClientFactory.createClient(httpClientOptions),
		socketConnectionFactory = options.socketConnectionFactory,
	)
}

class JellyfinOptions(
	val context: Context,
	val clientInfo: ClientInfo,
	val deviceInfo: DeviceInfo,
	val minimumServerVersion: ServerVersion,
	val apiClientFactory: ApiClientFactory,
	val socketConnectionFactory: SocketConnectionFactory,
) {
	class Builder {
		var context: Context? = null
		var clientInfo: ClientInfo? = null
		var deviceInfo: DeviceInfo? = null
		var minimumServerVersion: ServerVersion = ServerVersion(0, 0, 0)
		var apiClientFactory: ApiClientFactory? = null
		var socketConnectionFactory: SocketConnectionFactory? = null

		fun build() = JellyfinOptions(
			context = requireNotNull(context) { "context is required" },
			clientInfo = requireNotNull(clientInfo) { "clientInfo is required" },
			deviceInfo = requireNotNull(deviceInfo) { "deviceInfo is required" },
			minimumServerVersion = minimumServerVersion,
			apiClientFactory = requireNotNull(apiClientFactory) { "apiClientFactory is required" },
			socketConnectionFactory = requireNotNull(socketConnectionFactory) { "socketConnectionFactory is required" },
		)
	}
}
