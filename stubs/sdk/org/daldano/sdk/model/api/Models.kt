// Stand-in for the media server SDK, which can't be had: the data the server sends, read from its JSON.
package org.daldano.sdk.model.api

import java.util.UUID
import org.daldano.sdk.model.serializer.toUUIDOrNull
import org.json.JSONArray
import org.json.JSONObject

enum class CollectionType(val serialName: String) {
	MOVIES("movies"),
	TVSHOWS("tvshows"),
	MUSIC("music"),
	LIVETV("livetv");

	companion object {
		fun fromNameOrNull(name: String?) = entries.firstOrNull { it.serialName.equals(name, ignoreCase = true) }
	}
}

enum class BaseItemKind { MOVIE, SERIES }

data class BaseItemDto(
	val id: UUID,
	val name: String?,
	val collectionType: CollectionType? = null,
	val displayPreferencesId: String? = null,
) {
	companion object {
		fun fromJson(json: JSONObject) = BaseItemDto(
			id = requireNotNull(json.getString("id").toUUIDOrNull()),
			name = json.optString("name").takeIf { json.has("name") },
			collectionType = CollectionType.fromNameOrNull(json.optString("collectionType")),
			displayPreferencesId = json.optString("displayPreferencesId").takeIf { it.isNotEmpty() },
		)
	}
}

data class UserDto(val id: UUID, val name: String?)

data class ParentalRating(val name: String) {
	companion object {
		fun fromJson(json: JSONObject) = ParentalRating(name = json.getString("name"))
	}
}

fun JSONArray?.strings(): List<String> = if (this == null) emptyList() else List(length()) { getString(it) }

fun <T> JSONArray.objects(transform: (JSONObject) -> T): List<T> = List(length()) { transform(getJSONObject(it)) }
