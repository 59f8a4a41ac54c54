// Stand-in for the media server SDK, which can't be had: SyncPlay groups of this session.
package org.daldano.sdk.api.client.extensions

import java.util.UUID
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.GroupInfoDto
import org.daldano.sdk.model.api.objects
import org.json.JSONObject

class SyncPlayApi(private val api: ApiClient) {
	suspend fun syncPlayGetGroups(): List<GroupInfoDto> =
		JSONObject(api.request("GET", "/SyncPlay/List")).getJSONArray("items").objects(GroupInfoDto::fromJson)

	suspend fun syncPlayCreateGroup(groupName: String) {
		api.request("POST", "/SyncPlay/New", body = JSONObject().put("groupName", groupName).toString())
	}

	suspend fun syncPlayJoinGroup(groupId: UUID) {
		api.request("POST", "/SyncPlay/Join", body = JSONObject().put("groupId", groupId.toString()).toString())
	}

	suspend fun syncPlayLeaveGroup() {
		api.request("POST", "/SyncPlay/Leave")
	}
}

val ApiClient.syncPlayApi get() = SyncPlayApi(this)
