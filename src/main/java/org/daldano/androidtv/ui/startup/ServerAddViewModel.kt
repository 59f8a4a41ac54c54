/*
 * A ViewModel that keeps the ServerRepository it is given.
 */
package org.daldano.androidtv.ui.startup

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.auth.repository.ServerRepository

class ServerAddViewModel(
	private val serverRepository: ServerRepository,
) : ViewModel()
