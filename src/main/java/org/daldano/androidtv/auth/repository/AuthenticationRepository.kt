/*
 * Bundles the server, user and store repositories together; it declares no members of its own.
 */
package org.daldano.androidtv.auth.repository

import org.daldano.androidtv.auth.store.AuthenticationStore

class AuthenticationRepository(
	private val serverRepository: ServerRepository,
	private val serverUserRepository: ServerUserRepository,
	private val authenticationStore: AuthenticationStore,
)
