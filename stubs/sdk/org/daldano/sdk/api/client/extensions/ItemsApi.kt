// Stand-in for the media server SDK, which can't be had: the items of the signed-in user's libraries.
package org.daldano.sdk.api.client.extensions

import java.util.UUID
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.BaseItemDto
import org.daldano.sdk.model.api.BaseItemKind
import org.daldano.sdk.model.api.objects
import org.json.JSONObject

class ItemsApi(private val api: ApiClient) {
	/**
	 * The items of the given types, of any of [genres] when given, in the library [parentId] when given.
	 */
	suspend fun getItems(
		includeItemTypes: Collection<BaseItemKind>,
		genres: Collection<String> = emptyList(),
		parentId: UUID? = null,
	): List<BaseItemDto> = JSONObject(
		api.request("GET", "/Items", mapOf("includeItemTypes" to includeItemTypes, "genres" to genres, "parentId" to parentId))
	).getJSONArray("items").objects(BaseItemDto::fromJson)
}

val ApiClient.itemsApi get() = ItemsApi(this)
