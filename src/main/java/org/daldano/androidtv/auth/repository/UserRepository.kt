/*
 * Holds the current user as a StateFlow that SessionRepository sets when it applies a session and
 * clears when it destroys one; readers only get a read-only view.
 */
package org.daldano.androidtv.auth.repository

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.daldano.sdk.model.api.UserDto

interface UserRepository {
	fun getCurrentUser(): StateFlow<UserDto?>

	fun setCurrentUser(user: UserDto?)
}

class UserRepositoryImpl : UserRepository {
	private val currentUser = MutableStateFlow<UserDto?>(null)

	override fun getCurrentUser(): StateFlow<UserDto?> = currentUser.asStateFlow()

	override fun setCurrentUser(user: UserDto?) {
		// StateFlow skips a value equal to the current one, so collectors see no emission then.
		currentUser.value = user
	}
}
