/*
 * A ViewModel that keeps the user preferences and playback controller container as private
 * properties and declares nothing else.
 */
package org.daldano.androidtv.ui

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.playback.PlaybackControllerContainer

class InteractionTrackerViewModel(
	private val userPreferences: UserPreferences,
	private val playbackControllerContainer: PlaybackControllerContainer,
) : ViewModel()
