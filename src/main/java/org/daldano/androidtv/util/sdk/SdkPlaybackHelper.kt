/*
 * Implements PlaybackHelper over an ApiClient, keeping the user preferences, item launcher,
 * navigation repository and playback controller container it is given as private values.
 */
package org.daldano.androidtv.util.sdk

import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.itemhandling.ItemLauncher
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.ui.playback.PlaybackControllerContainer
import org.daldano.androidtv.util.PlaybackHelper
import org.daldano.sdk.api.client.ApiClient

class SdkPlaybackHelper(
	private val api: ApiClient,
	private val userPreferences: UserPreferences,
	private val itemLauncher: ItemLauncher,
	private val navigationRepository: NavigationRepository,
	private val playbackControllerContainer: PlaybackControllerContainer,
) : PlaybackHelper
