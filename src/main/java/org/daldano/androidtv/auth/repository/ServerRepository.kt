/*
 * Reads and removes stored servers by passing each call straight to AuthenticationStore, and holds
 * the lowest server version the app accepts.
 */
package org.daldano.androidtv.auth.repository

import java.util.UUID
import org.daldano.androidtv.auth.model.Server
import org.daldano.androidtv.auth.store.AuthenticationStore
import org.daldano.sdk.model.ServerVersion

class ServerRepository(private val authenticationStore: AuthenticationStore) {
	fun getStoredServers(): List<Server> = authenticationStore.getServers()

	/**
	 * Null when no stored server has this id.
	 */
	fun getServer(id: UUID): Server? = authenticationStore.getServer(id)

	fun removeServer(id: UUID) = authenticationStore.removeServer(id)

	companion object {
		val minimumServerVersion = ServerVersion(10, 8, 0)
	}
}
