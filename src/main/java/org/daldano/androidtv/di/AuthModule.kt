/*
 * Registers the authentication stores and repositories as Koin singletons; the stores are built
 * from the app context, and each repository takes its arguments from get(), which Koin resolves by
 * parameter type.
 */
package org.daldano.androidtv.di

import org.daldano.androidtv.auth.repository.AuthenticationRepository
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.auth.repository.ServerUserRepository
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.androidtv.auth.store.AuthenticationPreferences
import org.daldano.androidtv.auth.store.AuthenticationStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val authModule = module {
	single { AuthenticationStore(androidContext()) }
	single { AuthenticationPreferences(androidContext()) }
	single { ServerRepository(get()) }
	single { ServerUserRepository(get()) }
	single { AuthenticationRepository(get(), get(), get()) }
	// Created on first request, like every single here; if any of its four arguments has no
	// definition loaded, Koin fails to create it.
	single { SessionRepository(get(), get(), get(), get()) }
}
