package org.daldano.androidtv.di

import org.daldano.playback.jellyfin.playsession.PlaySessionService
import org.daldano.playback.jellyfin.playsession.PlaySessionSocketService
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.onClose
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

/**
 * The play session's reports and the socket that asks for them; the socket service starts with the
 * app and follows the signed-in session.
 */
val playSessionModule = module {
	single { PlaySessionService(get()) }
	single { PlaySessionSocketService(get(), get(), get()) } withOptions {
		// Built when Koin starts rather than on first request, so the socket service runs without
		// any class asking for it.
		createdAtStart()
		// Closes the socket service when Koin tears this definition down; the instance may be null
		// here.
		onClose { it?.close() }
	}
}
