package org.daldano.androidtv.auth.repository

import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.daldano.androidtv.auth.model.PrivateUser
import org.daldano.androidtv.auth.model.Server
import org.daldano.androidtv.auth.store.AuthenticationPreferences
import org.daldano.androidtv.auth.store.AuthenticationStore
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.UserDto
import org.daldano.sdk.model.serializer.toUUIDOrNull

data class Session(
	val server: Server,
	val user: PrivateUser,
)

/**
 * The signed-in server and user. The stored choice is applied to the shared ApiClient (address and
 * token) and to the current user.
 */
class SessionRepository(
	private val authenticationStore: AuthenticationStore,
	private val authenticationPreferences: AuthenticationPreferences,
	private val api: ApiClient,
	private val userRepository: UserRepository,
) {
	private val _currentSession = MutableStateFlow<Session?>(null)
	val currentSession: StateFlow<Session?> = _currentSession.asStateFlow()

	/**
	 * Signs in as the stored last server and user, when both are still stored with a token.
	 * Returns whether a session was restored.
	 */
	fun restoreSession(): Boolean {
		val serverId = authenticationPreferences[AuthenticationPreferences.lastServerId].toUUIDOrNull()
		val userId = authenticationPreferences[AuthenticationPreferences.lastUserId].toUUIDOrNull()
		val server = serverId?.let(authenticationStore::getServer)
		val user = if (serverId != null && userId != null) authenticationStore.getUser(serverId, userId) else null
		// A stored user without a token was signed out; a failed restore clears any session rather
		// than keeping the previous one.
		if (server == null || user?.accessToken == null) {
			destroySession()
			return false
		}
		apply(Session(server, user))
		return true
	}

	/**
	 * Makes the stored user the one the app signs in as, now and at the next start.
	 */
	fun switchCurrentSession(serverId: UUID, userId: UUID): Boolean {
		// Saved before the restore, so these ids stay the start-up choice even when the restore
		// fails.
		authenticationPreferences[AuthenticationPreferences.lastServerId] = serverId.toString()
		authenticationPreferences[AuthenticationPreferences.lastUserId] = userId.toString()
		return restoreSession()
	}

	/**
	 * Clears the session, the client's address and token, and the current user; the stored last
	 * ids stay.
	 */
	fun destroySession() {
		_currentSession.value = null
		api.update(baseUrl = null, accessToken = null)
		userRepository.setCurrentUser(null)
	}

	/**
	 * The client and current user are set before the session is published, so collectors of
	 * [currentSession] see an ApiClient that is already updated.
	 */
	private fun apply(session: Session) {
		api.update(baseUrl = session.server.address, accessToken = session.user.accessToken)
		userRepository.setCurrentUser(UserDto(session.user.id, session.user.name))
		_currentSession.value = session
	}
}
