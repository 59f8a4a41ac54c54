/*
 * Invoking an instance suspends and forwards to sendUpdateIfActive on the socket service's
 * playSessionService.
 */
package org.daldano.playback.jellyfin.playsession

internal class VolumeCommandUpdate1(private val socketService: PlaySessionSocketService) {
	suspend operator fun invoke() {
		socketService.playSessionService.sendUpdateIfActive()
	}
}
