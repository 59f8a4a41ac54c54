// Stand-in for the media server SDK, which can't be had: the parental ratings the server knows.
package org.daldano.sdk.api.client.extensions

import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.model.api.ParentalRating
import org.daldano.sdk.model.api.objects
import org.json.JSONObject

class LocalizationApi(private val api: ApiClient) {
	suspend fun getParentalRatings(): List<ParentalRating> =
		JSONObject(api.request("GET", "/Localization/ParentalRatings")).getJSONArray("items").objects(ParentalRating::fromJson)
}

val ApiClient.localizationApi get() = LocalizationApi(this)
