package org.daldano.androidtv.util.apiclient

import org.daldano.androidtv.data.model.DataRefreshService
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.playback.PlaybackControllerContainer
import org.daldano.sdk.api.client.ApiClient

/**
 * ReportingHelper keeps the ApiClient, DataRefreshService, UserPreferences and
 * PlaybackControllerContainer passed to its constructor, each in a private field.
 */
class ReportingHelper(
	private val api: ApiClient,
	private val dataRefreshService: DataRefreshService,
	private val userPreferences: UserPreferences,
	private val playbackControllerContainer: PlaybackControllerContainer,
)
