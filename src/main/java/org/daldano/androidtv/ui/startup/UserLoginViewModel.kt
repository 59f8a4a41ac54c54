/*
 * A ViewModel that keeps an ApiClient, the server and authentication repositories and a
 * DeviceInfo, each in a private field.
 */
package org.daldano.androidtv.ui.startup

import androidx.lifecycle.ViewModel
import org.daldano.androidtv.auth.repository.AuthenticationRepository
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.DeviceInfo

class UserLoginViewModel(
	private val api: ApiClient,
	private val serverRepository: ServerRepository,
	private val authenticationRepository: AuthenticationRepository,
	private val deviceInfo: DeviceInfo,
) : ViewModel()
