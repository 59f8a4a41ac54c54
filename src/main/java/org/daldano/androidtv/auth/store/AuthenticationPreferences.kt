package org.daldano.androidtv.auth.store

import android.content.Context
import org.daldano.androidtv.preference.Preference
import org.daldano.androidtv.preference.PreferenceStore

/**
 * Which stored server and user the app signs in as when it starts.
 */
class AuthenticationPreferences(context: Context) : PreferenceStore(
	context.getSharedPreferences("authentication_preferences", Context.MODE_PRIVATE)
) {
	companion object {
		/**
		 * SessionRepository.switchCurrentSession writes both ids as UUID strings.
		 */
		val lastServerId = Preference("last_server_id", "")
		val lastUserId = Preference("last_user_id", "")
	}
}
