package org.daldano.androidtv.ui.search

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.data.repository.JellyseerrRepository
import org.daldano.androidtv.data.repository.ParentalControlsRepository
import org.daldano.androidtv.preference.JellyseerrPreferences
import org.daldano.androidtv.preference.UserPreferences

/**
 * Holds only its constructor dependencies: the search repository, preferences, parental controls
 * and the Jellyseerr repository. It declares no members.
 */
class SearchViewModel(
	private val searchRepository: SearchRepository,
	private val userPreferences: UserPreferences,
	private val jellyseerrPreferences: JellyseerrPreferences,
	private val parentalControlsRepository: ParentalControlsRepository,
	private val jellyseerrRepository: JellyseerrRepository,
) : ViewModel()
