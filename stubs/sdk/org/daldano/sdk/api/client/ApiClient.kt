// Stand-in for the media server SDK, which can't be had: HTTP+JSON calls to the server whose address
// and token the session set. A non-2xx answer throws InvalidStatusException with the status code.
package org.daldano.sdk.api.client

import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.daldano.sdk.api.client.exception.InvalidStatusException
import org.daldano.sdk.model.ClientInfo
import org.daldano.sdk.model.DeviceInfo

data class HttpClientOptions(
	val followRedirects: Boolean = true,
	val connectTimeout: Duration = Duration.ofSeconds(10),
	val requestTimeout: Duration = Duration.ofSeconds(30),
)

interface ApiClientFactory {
	fun createClient(httpClientOptions: HttpClientOptions): OkHttpClient
}

interface SocketConnectionFactory {
	fun createSocket(request: Request, listener: WebSocketListener): WebSocket
}

class ApiClient(
	baseUrl: String?,
	accessToken: String?,
	val clientInfo: ClientInfo,
	val deviceInfo: DeviceInfo,
	private val httpClient: OkHttpClient,
	private val socketConnectionFactory: SocketConnectionFactory,
) {
	@Volatile var baseUrl: String? = baseUrl
		private set
	@Volatile var accessToken: String? = accessToken
		private set

	fun update(baseUrl: String? = this.baseUrl, accessToken: String? = this.accessToken) {
		this.baseUrl = baseUrl
		this.accessToken = accessToken
	}

	private fun url(path: String, query: Map<String, Any?>) = requireNotNull(baseUrl) { "No server address set" }
		.trimEnd('/').plus(path).toHttpUrl().newBuilder().apply {
			for ((key, value) in query) {
				when (value) {
					null -> Unit
					is Collection<*> -> if (value.isNotEmpty()) addQueryParameter(key, value.joinToString(","))
					else -> addQueryParameter(key, value.toString())
				}
			}
		}.build()

	private fun Request.Builder.identify() = apply {
		header("X-Client", "${clientInfo.name}/${clientInfo.version}")
		header("X-Device-Id", deviceInfo.id)
		header("X-Device-Name", deviceInfo.name)
		accessToken?.let { header("Authorization", "Bearer $it") }
	}

	/**
	 * Sends one request and returns the answer's body; [body] is sent as JSON text.
	 */
	suspend fun request(
		method: String,
		path: String,
		query: Map<String, Any?> = emptyMap(),
		body: String? = null,
	): String = withContext(Dispatchers.IO) {
		val requestBody = body?.toRequestBody("application/json".toMediaType())
			?: if (method == "POST" || method == "PUT") ByteArray(0).toRequestBody() else null
		val request = Request.Builder().url(url(path, query)).identify().method(method, requestBody).build()
		httpClient.newCall(request).execute().use { response ->
			val text = response.body?.string().orEmpty()
			if (!response.isSuccessful) throw InvalidStatusException(response.code, text)
			text
		}
	}

	/**
	 * Opens the server's web socket for this session.
	 */
	fun openSocket(path: String, listener: WebSocketListener): WebSocket {
		// OkHttp turns the http(s) address into ws(s) itself.
		return socketConnectionFactory.createSocket(Request.Builder().url(url(path, emptyMap())).identify().build(), listener)
	}
}
