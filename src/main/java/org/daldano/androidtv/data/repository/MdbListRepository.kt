/*
 * Declares a class that takes an OkHttp client through its constructor.
 */
package org.daldano.androidtv.data.repository

import okhttp3.OkHttpClient

class MdbListRepository(
	private val okHttpClient: OkHttpClient,
)
