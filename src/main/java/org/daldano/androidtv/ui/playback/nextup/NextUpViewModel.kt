/*
 * A ViewModel that receives an API client, user preferences and a navigation repository at
 * construction and keeps them private.
 */
package org.daldano.androidtv.ui.playback.nextup

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.sdk.api.client.ApiClient

class NextUpViewModel(
	private val api: ApiClient,
	private val userPreferences: UserPreferences,
	private val navigationRepository: NavigationRepository,
) : ViewModel()
