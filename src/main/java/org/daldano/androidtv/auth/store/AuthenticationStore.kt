/*
 * Every read parses the whole JSON object kept under one preference key, and every write
 * serializes the whole object back, so the mutating methods are synchronized to keep one
 * read-modify-write from dropping another's change. The object maps server id strings to entries
 * holding name, address and a users object, which in turn maps user id strings to name, an
 * optional accessToken and lastUsed. The getters rebuild model objects on each call and skip
 * entries whose key is not a UUID.
 */
package org.daldano.androidtv.auth.store

import android.content.Context
import androidx.core.content.edit
import java.util.UUID
import org.daldano.androidtv.auth.model.PrivateUser
import org.daldano.androidtv.auth.model.Server
import org.daldano.sdk.model.serializer.toUUIDOrNull
import org.json.JSONObject

/**
 * The servers and users stored on this device, kept as JSON in SharedPreferences.
 */
class AuthenticationStore(context: Context) {
	private val sharedPreferences = context.getSharedPreferences("authentication", Context.MODE_PRIVATE)

	private fun read() = JSONObject(sharedPreferences.getString(KEY_SERVERS, null) ?: "{}")

	private fun write(json: JSONObject) = sharedPreferences.edit { putString(KEY_SERVERS, json.toString()) }

	fun getServers(): List<Server> = read().let { json ->
		json.keys().asSequence().mapNotNull { id ->
			val server = json.getJSONObject(id)
			// The return@mapNotNull skips an entry only when its key is not a UUID; a missing name
			// or address still throws from getString.
			Server(id.toUUIDOrNull() ?: return@mapNotNull null, server.getString("name"), server.getString("address"))
		}.toList()
	}

	fun getServer(id: UUID): Server? = getServers().firstOrNull { it.id == id }

	@Synchronized
	fun putServer(server: Server) = write(read().apply {
		// Keeps the server's existing users, so putting a server again to change its name or
		// address does not drop or sign out anyone.
		val users = optJSONObject(server.id.toString())?.optJSONObject("users") ?: JSONObject()
		put(server.id.toString(), JSONObject().put("name", server.name).put("address", server.address).put("users", users))
	})

	@Synchronized
	fun removeServer(id: UUID) = write(read().apply { remove(id.toString()) })

	fun getUsers(serverId: UUID): List<PrivateUser> {
		val users = read().optJSONObject(serverId.toString())?.optJSONObject("users") ?: return emptyList()
		return users.keys().asSequence().mapNotNull { id ->
			val user = users.getJSONObject(id)
			PrivateUser(
				id = id.toUUIDOrNull() ?: return@mapNotNull null,
				serverId = serverId,
				name = user.getString("name"),
				accessToken = user.optString("accessToken").takeIf { user.has("accessToken") },
				lastUsed = user.optLong("lastUsed"),
			)
		}.toList()
	}

	fun getUser(serverId: UUID, userId: UUID): PrivateUser? = getUsers(serverId).firstOrNull { it.id == userId }

	@Synchronized
	fun putUser(user: PrivateUser) = write(read().apply {
		// Users can only be put under a stored server; an unknown server id throws
		// IllegalArgumentException before anything is written.
		val server = requireNotNull(optJSONObject(user.serverId.toString())) { "Unknown server ${user.serverId}" }
		server.getJSONObject("users").put(user.id.toString(), JSONObject().apply {
			put("name", user.name)
			user.accessToken?.let { put("accessToken", it) }
			put("lastUsed", user.lastUsed)
		})
	})

	@Synchronized
	fun removeUser(serverId: UUID, userId: UUID) = write(read().apply {
		// An unknown server or user changes nothing, but the unchanged JSON is still written back.
		optJSONObject(serverId.toString())?.optJSONObject("users")?.remove(userId.toString())
	})

	private companion object {
		const val KEY_SERVERS = "servers"
	}
}
