/*
 * Picks the SharedPreferences file from userId: null gives "jellyseerr", an id gives
 * "jellyseerr_<id>". Each user's values sit apart, and a missing user value reads as the key's
 * default, not as the global one.
 */
package org.daldano.androidtv.preference

import android.content.Context
import org.daldano.androidtv.preference.constant.JellyseerrRow

/**
 * Request-server settings, global or for one user.
 */
class JellyseerrPreferences(context: Context, userId: String? = null) : PreferenceStore(
	context.getSharedPreferences(if (userId == null) "jellyseerr" else "jellyseerr_$userId", Context.MODE_PRIVATE)
) {
	companion object {
		val enabled = Preference("enabled", false)
		val serverUrl = Preference("server_url", "")
		val showInToolbar = Preference("show_in_toolbar", true)
		/**
		 * The default lists all ten JellyseerrRow names in declaration order, joined by commas.
		 */
		val rows = Preference("rows", JellyseerrRow.entries.joinToString(",") { it.name })
	}
}
