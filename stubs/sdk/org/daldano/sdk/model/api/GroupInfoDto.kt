// Stand-in for the media server SDK, which can't be had: a SyncPlay group as the server lists it.
package org.daldano.sdk.model.api

import java.util.UUID
import org.daldano.sdk.model.serializer.toUUID
import org.json.JSONObject

enum class GroupStateType { IDLE }

/**
 * [participants] are the members' user names; [sessionIds] the device ids of the members' sessions.
 */
data class GroupInfoDto(
	val groupId: UUID,
	val groupName: String?,
	val state: GroupStateType,
	val participants: List<String>,
	val sessionIds: List<String>,
) {
	companion object {
		fun fromJson(json: JSONObject) = GroupInfoDto(
			groupId = json.getString("groupId").toUUID(),
			groupName = json.optString("groupName").takeIf { json.has("groupName") },
			state = GroupStateType.valueOf(json.optString("state", GroupStateType.IDLE.name)),
			participants = json.optJSONArray("participants").strings(),
			sessionIds = json.optJSONArray("sessionIds").strings(),
		)
	}
}
