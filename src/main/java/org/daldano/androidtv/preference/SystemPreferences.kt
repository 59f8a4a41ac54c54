package org.daldano.androidtv.preference

import android.content.Context

/**
 * Preferences of the app installation itself, not of a user.
 */
class SystemPreferences(context: Context) : PreferenceStore(
	context.getSharedPreferences("system_preferences", Context.MODE_PRIVATE)
) {
	/**
	 * Timestamps need a Long default such as 0L, since epoch milliseconds overflow Int and the
	 * default's type picks putLong.
	 */
	companion object {
		/**
		 * Base address of the release and issue service that the update check and issue reports use.
		 */
		val releaseApiBase = Preference("release_api_base", "https://updates.example.org/api")

		/**
		 * When the last issue report was sent (epoch milliseconds); the report cooldown counts from it.
		 */
		val issueReportLastSubmitted = Preference("issue_report_last_submitted", 0L)
	}
}
