package org.daldano.androidtv.ui.search

import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.sdk.api.client.ApiClient

/**
 * Declares no members. SearchRepositoryImpl is its only implementation here.
 */
interface SearchRepository

class SearchRepositoryImpl(
	private val api: ApiClient,
	private val multiServerRepository: MultiServerRepository,
) : SearchRepository
