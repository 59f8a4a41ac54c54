package org.daldano.androidtv.data.repository

import android.content.Context

class ExternalAppRepository(
	private val context: Context,
)
