package org.daldano.androidtv.data.repository

import android.content.Context
import org.daldano.androidtv.auth.model.PrivateUser
import org.daldano.androidtv.auth.model.Server
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.auth.repository.ServerUserRepository
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.androidtv.data.model.AggregatedLibrary
import org.daldano.sdk.Jellyfin
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.extensions.userViewsApi
import org.daldano.sdk.model.DeviceInfo
import timber.log.Timber

/**
 * A server with the user signed in on it and an API client for that pair.
 */
data class ServerUserSession(
	val server: Server,
	val user: PrivateUser,
	val apiClient: ApiClient,
)

interface MultiServerRepository {
	/**
	 * One session per stored server with a signed-in user; the current session comes first.
	 */
	fun getLoggedInServers(): List<ServerUserSession>

	/**
	 * The libraries of the current session, or of every signed-in server when [allServers] is set.
	 * A server that can't be reached adds none.
	 */
	suspend fun getAggregatedLibraries(allServers: Boolean): List<AggregatedLibrary>
}

class MultiServerRepositoryImpl(
	private val context: Context,
	private val jellyfin: Jellyfin,
	private val serverRepository: ServerRepository,
	private val serverUserRepository: ServerUserRepository,
	private val deviceInfo: DeviceInfo,
	private val sessionRepository: SessionRepository,
	private val api: ApiClient,
) : MultiServerRepository {
	override fun getLoggedInServers(): List<ServerUserSession> {
		val current = sessionRepository.currentSession.value
		// The current server is skipped here and added first below with the shared client. Each
		// other server gets the most recently used user with a token, and a server with no such
		// user is left out.
		val others = serverRepository.getStoredServers().filter { it.id != current?.server?.id }.mapNotNull { server ->
			val user = serverUserRepository.getStoredServerUsers(server)
				.filter { it.accessToken != null }
				.maxByOrNull { it.lastUsed } ?: return@mapNotNull null
			// Each other server gets its own client, built from its address and that user's token.
			ServerUserSession(server, user, jellyfin.createApi(server.address, user.accessToken, deviceInfo))
		}
		// The current session comes first and uses the shared ApiClient that SessionRepository has
		// already updated.
		return listOfNotNull(current?.let { ServerUserSession(it.server, it.user, api) }) + others
	}

	override suspend fun getAggregatedLibraries(allServers: Boolean): List<AggregatedLibrary> {
		val currentServerId = sessionRepository.currentSession.value?.server?.id
		// Without [allServers] only the current server is kept, and with no session that leaves
		// nothing.
		val sessions = getLoggedInServers().filter { allServers || it.server.id == currentServerId }
		return sessions.flatMap { session ->
			try {
				// Each library carries the server and user id it was read from.
				session.apiClient.userViewsApi.getUserViews(session.user.id).map { library ->
					AggregatedLibrary(library, session.server, session.user.id)
				}
			} catch (e: Exception) {
				// Any failure only drops that server's libraries; the other servers still count.
				Timber.w(e, "Failed to read the libraries of ${session.server.name}")
				emptyList()
			}
		}
	}
}
