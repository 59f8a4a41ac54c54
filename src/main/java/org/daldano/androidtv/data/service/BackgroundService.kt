/*
 * Holds a context, the shared API client, an ApiClientFactory, both user preference stores, a Coil
 * image loader and the navigation repository, all passed in through the constructor; it declares
 * no members of its own.
 */
package org.daldano.androidtv.data.service

import android.content.Context
import coil3.ImageLoader
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.util.sdk.ApiClientFactory
import org.daldano.sdk.api.client.ApiClient

class BackgroundService(
	private val context: Context,
	private val api: ApiClient,
	private val userPreferences: UserPreferences,
	private val userSettingPreferences: UserSettingPreferences,
	private val imageLoader: ImageLoader,
	private val navigationRepository: NavigationRepository,
	private val apiClientFactory: ApiClientFactory,
)
