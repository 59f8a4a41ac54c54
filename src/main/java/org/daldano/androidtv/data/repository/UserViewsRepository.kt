/*
 * Declares the user views interface and an implementation built from the API client and the
 * preferences repository.
 */
package org.daldano.androidtv.data.repository

import org.daldano.androidtv.preference.PreferencesRepository
import org.daldano.sdk.api.client.ApiClient

interface UserViewsRepository

class UserViewsRepositoryImpl(
	private val api: ApiClient,
	private val preferencesRepository: PreferencesRepository,
) : UserViewsRepository
