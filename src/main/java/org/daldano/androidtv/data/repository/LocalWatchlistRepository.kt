/*
 * Declares a watchlist holder built only from an Android context.
 */
package org.daldano.androidtv.data.repository

import android.content.Context

class LocalWatchlistRepository(
	private val context: Context,
)
