/*
 * Declares the notifications interface and an implementation built from a context and the system
 * preferences.
 */
package org.daldano.androidtv.data.repository

import android.content.Context
import org.daldano.androidtv.preference.SystemPreferences

interface NotificationsRepository

class NotificationsRepositoryImpl(
	private val context: Context,
	private val systemPreferences: SystemPreferences,
) : NotificationsRepository
