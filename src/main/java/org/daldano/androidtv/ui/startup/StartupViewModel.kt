/*
 * A ViewModel that keeps the server, server-user and authentication repositories and the
 * authentication preferences it is given, each in a private field.
 */
package org.daldano.androidtv.ui.startup

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.auth.repository.AuthenticationRepository
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.auth.repository.ServerUserRepository
import org.daldano.androidtv.auth.store.AuthenticationPreferences

class StartupViewModel(
	private val serverRepository: ServerRepository,
	private val serverUserRepository: ServerUserRepository,
	private val authenticationRepository: AuthenticationRepository,
	private val authenticationPreferences: AuthenticationPreferences,
) : ViewModel()
