/*
 * A ViewModel that privately keeps the API client it is given.
 */
package org.daldano.androidtv.ui.player.photo

import androidx.lifecycle.ViewModel
import org.daldano.sdk.api.client.ApiClient

class PhotoPlayerViewModel(
	private val api: ApiClient,
) : ViewModel()
