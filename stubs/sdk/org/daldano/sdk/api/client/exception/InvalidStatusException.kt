// Stand-in for the media server SDK, which can't be had: a non-2xx answer from the server.
package org.daldano.sdk.api.client.exception

class InvalidStatusException(status: Int, body: String? = null) :
	Exception("Invalid HTTP status in response: $status" + (body?.takeIf { it.isNotBlank() }?.let { " ($it)" } ?: ""))
