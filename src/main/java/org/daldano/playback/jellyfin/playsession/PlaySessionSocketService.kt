package org.daldano.playback.jellyfin.playsession

class PlaySessionService {
	suspend fun sendUpdateIfActive(): Unit = TODO("volume issue")
}

class PlaySessionSocketService(val playSessionService: PlaySessionService)
