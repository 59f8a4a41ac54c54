package org.daldano.playback.jellyfin.playsession

import java.io.Closeable
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.extensions.playStateApi
import org.daldano.sdk.api.sockets.socketApi
import org.daldano.sdk.model.api.GeneralCommandType
import timber.log.Timber

/**
 * Reports the play session's state to the server.
 */
class PlaySessionService(private val api: ApiClient) {
	/**
	 * The item being played, set by the player when playback starts; null while nothing plays. No
	 * player is part of this app's code here, so only a caller that plays sets it.
	 */
	@Volatile var playingItemId: UUID? = null

	/**
	 * A failed report is logged; the next one tries again.
	 */
	suspend fun sendUpdateIfActive() {
		// While nothing plays, nothing is reported.
		val itemId = playingItemId ?: return
		// Reports progress for the item id read once above, even if playingItemId changes
		// meanwhile.
		runCatching { api.playStateApi.reportPlaybackProgress(itemId) }.onFailure { Timber.w(it, "Failed to report play state") }
	}
}

/**
 * Listens on the server's socket while a session is signed in (a new session reopens it, none
 * closes it; a socket the server closes stays closed until then) and answers each volume command
 * with a state report.
 */
class PlaySessionSocketService(
	private val api: ApiClient,
	sessionRepository: SessionRepository,
	val playSessionService: PlaySessionService,
) : Closeable {
	/**
	 * SupervisorJob keeps one failed child from cancelling the others; close cancels them all.
	 */
	private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
	private val volumeCommandUpdate = VolumeCommandUpdate1(this)

	init {
		scope.launch {
			// collectLatest cancels the previous session's listening when a new value arrives; a
			// null session just leaves it stopped.
			sessionRepository.currentSession.collectLatest { session ->
				if (session != null) VolumeCommandFilter3(api.socketApi.generalCommands(), volumeCommands).collect { volumeCommandUpdate() }
			}
		}
	}

	/**
	 * A cancelled scope can't launch again and init runs only once, so after close this instance
	 * never listens again.
	 */
	override fun close() = scope.cancel()

	private companion object {
		// The general command types that get a state report in reply.
		val volumeCommands = setOf(
			GeneralCommandType.VOLUME_UP,
			GeneralCommandType.VOLUME_DOWN,
			GeneralCommandType.SET_VOLUME,
			GeneralCommandType.MUTE,
			GeneralCommandType.UNMUTE,
			GeneralCommandType.TOGGLE_MUTE,
		)
	}
}
