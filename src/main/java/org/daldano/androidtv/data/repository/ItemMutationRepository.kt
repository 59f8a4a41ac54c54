/*
 * Declares the item mutation interface and an implementation built from the API client and the
 * data refresh service.
 */
package org.daldano.androidtv.data.repository

import org.daldano.androidtv.data.model.DataRefreshService
import org.daldano.sdk.api.client.ApiClient

interface ItemMutationRepository

class ItemMutationRepositoryImpl(
	private val api: ApiClient,
	private val dataRefreshService: DataRefreshService,
) : ItemMutationRepository
