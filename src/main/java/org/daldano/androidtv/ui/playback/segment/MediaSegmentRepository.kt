/*
 * Declares an interface with no members, and an implementation that holds an API client and user
 * preferences.
 */
package org.daldano.androidtv.ui.playback.segment

import org.daldano.androidtv.preference.UserPreferences
import org.daldano.sdk.api.client.ApiClient

interface MediaSegmentRepository

class MediaSegmentRepositoryImpl(
	private val api: ApiClient,
	private val userPreferences: UserPreferences,
) : MediaSegmentRepository
