package org.daldano.androidtv.auth.model

import java.util.UUID

/**
 * A stored server; [id] is its key in the authentication store's JSON.
 */
data class Server(
	val id: UUID,
	val name: String,
	val address: String,
)

/**
 * A user who signed in on a server from this device; [accessToken] is null once signed out.
 */
data class PrivateUser(
	val id: UUID,
	val serverId: UUID,
	val name: String,
	val accessToken: String?,
	val lastUsed: Long,
)
