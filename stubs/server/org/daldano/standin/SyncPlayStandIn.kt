// Stand-in for the media server, which can't be had: SyncPlay groups and the sessions in them.
package org.daldano.standin

import java.util.UUID
import okhttp3.mockwebserver.MockResponse
import org.json.JSONArray
import org.json.JSONObject

class SyncPlayStandIn : StandInHandler {
	private class Group(val id: UUID, val name: String, val members: MutableMap<String, String> = linkedMapOf())

	private val groups = mutableListOf<Group>()

	/**
	 * Adds a group with one member: [userName]'s session on the device [deviceId].
	 */
	@Synchronized
	fun addGroup(name: String, userName: String, deviceId: String = UUID.randomUUID().toString()): UUID =
		Group(UUID.randomUUID(), name).also { it.members[deviceId] = userName; groups += it }.id

	private fun leave(deviceId: String, keep: Group? = null) {
		groups.forEach { if (it !== keep) it.members.remove(deviceId) }
		groups.removeAll { it.members.isEmpty() }
	}

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? {
		if (call.segments.size != 2 || call.segments[0] != "SyncPlay") return null
		val user = call.user ?: return statusResponse(401)
		val deviceId = call.deviceId.orEmpty()
		return when ("${call.method} ${call.segments[1]}") {
			"GET List" -> jsonResponse(items(groups.map {
				JSONObject().put("groupId", it.id.toString()).put("groupName", it.name)
					.put("participants", JSONArray(it.members.values)).put("sessionIds", JSONArray(it.members.keys))
			}))
			"POST New" -> {
				leave(deviceId)
				groups += Group(UUID.randomUUID(), call.json().getString("groupName")).also { it.members[deviceId] = user.name }
				statusResponse(204)
			}
			"POST Join" -> {
				val group = groups.firstOrNull { it.id.toString() == call.json().optString("groupId") } ?: return statusResponse(404)
				group.members[deviceId] = user.name
				// Joining adds the device first and spares this group in leave, so the group is
				// not dropped as empty.
				leave(deviceId, keep = group)
				statusResponse(204)
			}
			"POST Leave" -> statusResponse(204).also { leave(deviceId) }
			else -> null
		}
	}
}
