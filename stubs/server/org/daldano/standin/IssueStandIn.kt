// Stand-in for the issue service (the issue part of the release/issue service), which can't be had:
// creating issues and listing the open ones.
package org.daldano.standin

import okhttp3.mockwebserver.MockResponse
import org.json.JSONObject

class IssueStandIn : StandInHandler {
	/**
	 * Every issue, as created (title, body, category, deviceId) plus its number and state.
	 */
	val issues = mutableListOf<JSONObject>()

	/**
	 * Adds an open issue, as an earlier report from [deviceId] would have; returns its number.
	 */
	@Synchronized
	fun addIssue(category: String, deviceId: String): Int = create(JSONObject().put("title", category).put("category", category).put("deviceId", deviceId))

	@Synchronized
	override fun handle(call: StandInCall): MockResponse? = when {
		call.path != "/issues" -> null
		call.method == "POST" -> jsonResponse(JSONObject().put("number", create(call.json())), 201)
		// With no state parameter, nothing matches and the list is empty.
		call.method == "GET" -> jsonResponse(items(issues.filter { it.getString("state") == call.query("state") }))
		else -> null
	}

	private fun create(issue: JSONObject): Int = (issues.size + 1).also { issues += issue.put("number", it).put("state", "open") }
}
