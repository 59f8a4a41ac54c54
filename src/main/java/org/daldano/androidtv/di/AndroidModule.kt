package org.daldano.androidtv.di

import android.media.AudioManager
import android.media.session.MediaSessionManager
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * The Android system services the app's classes take.
 */
val androidModule = module {
	// Koin singles are built on first request and then reused, so each service is looked up once.
	single { androidContext().getSystemService(AudioManager::class.java) }
	single { androidContext().getSystemService(MediaSessionManager::class.java) }
}
