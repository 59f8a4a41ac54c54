/*
 * A ViewModel built with the API client, image loader, user preferences, server repository and
 * parental controls repository, which it keeps as private properties and declares nothing else.
 */
package org.daldano.androidtv.integration.dream

import androidx.lifecycle.ViewModel
import coil3.ImageLoader
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.data.repository.ParentalControlsRepository
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.sdk.api.client.ApiClient

class DreamViewModel(
	private val api: ApiClient,
	private val imageLoader: ImageLoader,
	private val userPreferences: UserPreferences,
	private val serverRepository: ServerRepository,
	private val parentalControlsRepository: ParentalControlsRepository,
) : ViewModel()
