/*
 * A ViewModel constructed with nine dependencies: the API client, user settings, navigation and
 * user repositories, a Context, an image loader, and the multi-server, parental controls and
 * MdbList repositories. It keeps them all as private properties and declares nothing else.
 */
package org.daldano.androidtv.ui.home.mediabar

import android.content.Context
import androidx.lifecycle.ViewModel
import coil3.ImageLoader
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.androidtv.data.repository.MdbListRepository
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.data.repository.ParentalControlsRepository
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.sdk.api.client.ApiClient

class MediaBarSlideshowViewModel(
	private val api: ApiClient,
	private val userSettingPreferences: UserSettingPreferences,
	private val navigationRepository: NavigationRepository,
	private val userRepository: UserRepository,
	private val context: Context,
	private val imageLoader: ImageLoader,
	private val multiServerRepository: MultiServerRepository,
	private val parentalControlsRepository: ParentalControlsRepository,
	private val mdbListRepository: MdbListRepository,
) : ViewModel()
