/*
 * Visible only in this file; invoking it suspends and calls playSessionService.sendUpdateIfActive
 * via the socket service.
 */
package org.daldano.playback.jellyfin.playsession

private class VolumeCommandUpdate2(private val socketService: PlaySessionSocketService) {
	suspend operator fun invoke() {
		socketService.playSessionService.sendUpdateIfActive()
	}
}
