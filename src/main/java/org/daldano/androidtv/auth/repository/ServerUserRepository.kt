/*
 * Lists, deletes and signs out the users stored under a server, each as a single
 * AuthenticationStore call keyed by server id and user id.
 */
package org.daldano.androidtv.auth.repository

import org.daldano.androidtv.auth.model.PrivateUser
import org.daldano.androidtv.auth.model.Server
import org.daldano.androidtv.auth.store.AuthenticationStore

class ServerUserRepository(private val authenticationStore: AuthenticationStore) {
	fun getStoredServerUsers(server: Server): List<PrivateUser> = authenticationStore.getUsers(server.id)

	/**
	 * Removes only the user entry; the server stays stored even when no users are left under it.
	 */
	fun deleteStoredUser(user: PrivateUser) = authenticationStore.removeUser(user.serverId, user.id)

	/**
	 * Keeps the user on this device but forgets its access token.
	 */
	fun signOut(user: PrivateUser) = authenticationStore.putUser(user.copy(accessToken = null))
}
