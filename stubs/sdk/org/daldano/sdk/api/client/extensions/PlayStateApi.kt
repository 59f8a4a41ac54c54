// Stand-in for the media server SDK, which can't be had: reports of what this session plays.
package org.daldano.sdk.api.client.extensions

import java.util.UUID
import org.daldano.sdk.api.client.ApiClient
import org.json.JSONObject

class PlayStateApi(private val api: ApiClient) {
	suspend fun reportPlaybackProgress(itemId: UUID) {
		api.request("POST", "/Sessions/Playing/Progress", body = JSONObject().put("itemId", itemId.toString()).toString())
	}
}

val ApiClient.playStateApi get() = PlayStateApi(this)
