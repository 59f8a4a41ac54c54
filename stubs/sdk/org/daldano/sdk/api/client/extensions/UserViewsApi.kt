// Stand-in for the media server SDK, which can't be had: the libraries (user views) of a user.
package org.daldano.sdk.api.client.extensions

import java.util.UUID
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.BaseItemDto
import org.daldano.sdk.model.api.objects
import org.json.JSONObject

class UserViewsApi(private val api: ApiClient) {
	suspend fun getUserViews(userId: UUID): List<BaseItemDto> =
		JSONObject(api.request("GET", "/Users/$userId/Views")).getJSONArray("items").objects(BaseItemDto::fromJson)
}

val ApiClient.userViewsApi get() = UserViewsApi(this)
