/*
 * A ViewModel whose only state is the JellyseerrRepository it is constructed with, held privately.
 */
package org.daldano.androidtv.ui.jellyseerr

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.data.repository.JellyseerrRepository

class JellyseerrViewModel(
	private val jellyseerrRepository: JellyseerrRepository,
) : ViewModel()
