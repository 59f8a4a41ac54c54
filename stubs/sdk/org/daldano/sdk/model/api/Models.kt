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
	LIVETV("livetv"),
	PLAYLISTS("playlists"),
	BOXSETS("boxsets"),
	FOLDERS("folders");

	companion object {
		fun fromNameOrNull(name: String?) = entries.firstOrNull { it.serialName.equals(name, ignoreCase = true) }
	}
}

enum class BaseItemKind { MOVIE, SERIES, EPISODE, COLLECTION_FOLDER, PLAYLIST, FOLDER }

data class BaseItemDto(
	val id: UUID,
	val name: String?,
	val type: BaseItemKind,
	val collectionType: CollectionType? = null,
	val displayPreferencesId: String? = null,
	val genres: List<String> = emptyList(),
	val parentId: UUID? = null,
) {
	companion object {
		fun fromJson(json: JSONObject) = BaseItemDto(
			id = requireNotNull(json.getString("id").toUUIDOrNull()),
			name = json.optString("name").takeIf { json.has("name") },
			type = BaseItemKind.valueOf(json.getString("type")),
			collectionType = CollectionType.fromNameOrNull(json.optString("collectionType")),
			displayPreferencesId = json.optString("displayPreferencesId").takeIf { it.isNotEmpty() },
			genres = json.optJSONArray("genres").strings(),
			parentId = json.optString("parentId").toUUIDOrNull(),
		)
	}
}

data class UserDto(val id: UUID, val name: String?, val serverId: String? = null) {
	companion object {
		fun fromJson(json: JSONObject) = UserDto(
			id = requireNotNull(json.getString("id").toUUIDOrNull()),
			name = json.optString("name").takeIf { json.has("name") },
			serverId = json.optString("serverId").takeIf { it.isNotEmpty() },
		)
	}
}

data class ParentalRating(val name: String) {
	companion object {
		fun fromJson(json: JSONObject) = ParentalRating(name = json.getString("name"))
	}
}

fun JSONArray?.strings(): List<String> = if (this == null) emptyList() else List(length()) { getString(it) }

fun <T> JSONArray.objects(transform: (JSONObject) -> T): List<T> = List(length()) { transform(getJSONObject(it)) }
