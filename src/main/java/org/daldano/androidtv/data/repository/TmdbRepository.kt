/*
 * Declares a class built from an OkHttp client and the API client.
 */
package org.daldano.androidtv.data.repository

import okhttp3.OkHttpClient
import org.daldano.sdk.api.client.ApiClient

class TmdbRepository(
	private val okHttpClient: OkHttpClient,
	private val api: ApiClient,
)
