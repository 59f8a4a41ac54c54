package org.daldano.androidtv.preference

import android.content.Context

/**
 * Preferences of the app installation itself, not of a user.
 */
class SystemPreferences(context: Context) : PreferenceStore(
	context.getSharedPreferences("system_preferences", Context.MODE_PRIVATE)
)
