/*
 * Declares the repository interface and an implementation built from a context, its own
 * preferences and the user repository that holds the current user.
 */
package org.daldano.androidtv.data.repository

import android.content.Context
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.androidtv.preference.JellyseerrPreferences

interface JellyseerrRepository

class JellyseerrRepositoryImpl(
	private val context: Context,
	private val jellyseerrPreferences: JellyseerrPreferences,
	private val userRepository: UserRepository,
) : JellyseerrRepository
