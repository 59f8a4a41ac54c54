/*
 * A ViewModel built with an API client, user preferences, the navigation repository and the
 * playback controller container. It keeps all four private and declares no members of its own.
 */
package org.daldano.androidtv.ui.playback.stillwatching

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.ui.playback.PlaybackControllerContainer
import org.daldano.sdk.api.client.ApiClient

class StillWatchingViewModel(
	private val api: ApiClient,
	private val userPreferences: UserPreferences,
	private val navigationRepository: NavigationRepository,
	private val playbackControllerContainer: PlaybackControllerContainer,
) : ViewModel()
