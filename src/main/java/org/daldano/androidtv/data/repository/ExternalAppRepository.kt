package org.daldano.androidtv.data.repository

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * queryIntentActivities gives an empty list when no activity matches the intent.
 */
class ExternalAppRepository(
	private val context: Context,
) {
	/**
	 * Whether another app can play a video handed to it.
	 */
	fun hasExternalVideoPlayer(): Boolean = context.packageManager
		.queryIntentActivities(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse("content://video"), "video/*"), 0)
		.isNotEmpty()
}
