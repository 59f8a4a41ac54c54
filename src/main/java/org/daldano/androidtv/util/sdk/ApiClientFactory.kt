/*
 * Keeps a Jellyfin instance, its HTTP client options and the device info as private constructor
 * values.
 */
package org.daldano.androidtv.util.sdk

import org.daldano.sdk.Jellyfin
import org.daldano.sdk.api.client.HttpClientOptions
import org.daldano.sdk.model.DeviceInfo

class ApiClientFactory(
	private val jellyfin: Jellyfin,
	private val httpClientOptions: HttpClientOptions,
	private val deviceInfo: DeviceInfo,
)
