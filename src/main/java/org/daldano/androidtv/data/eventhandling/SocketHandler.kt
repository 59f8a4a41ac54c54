/*
 * Gathers the dependencies a socket event handler works with: the shared API client, the data
 * refresh service, the media session and audio managers, the playback controller container,
 * navigation, item launching, playback helpers, SyncPlay and a lifecycle.
 */
package org.daldano.androidtv.data.eventhandling

import android.content.Context
import android.media.AudioManager
import android.media.session.MediaSessionManager
import androidx.lifecycle.Lifecycle
import org.daldano.androidtv.data.model.DataRefreshService
import org.daldano.androidtv.data.syncplay.SyncPlayManager
import org.daldano.androidtv.ui.itemhandling.ItemLauncher
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.ui.playback.PlaybackControllerContainer
import org.daldano.androidtv.util.PlaybackHelper
import org.daldano.sdk.api.client.ApiClient

/**
 * Everything arrives through the constructor, so the class keeps no state beyond these references.
 */
class SocketHandler(
	private val context: Context,
	private val api: ApiClient,
	private val dataRefreshService: DataRefreshService,
	private val mediaManager: MediaSessionManager,
	private val playbackControllerContainer: PlaybackControllerContainer,
	private val navigationRepository: NavigationRepository,
	private val audioManager: AudioManager,
	private val itemLauncher: ItemLauncher,
	private val playbackHelper: PlaybackHelper,
	private val syncPlayManager: SyncPlayManager,
	private val lifecycle: Lifecycle,
)
