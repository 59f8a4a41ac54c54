package org.daldano.androidtv.data.service

import android.content.Context
import android.os.Build
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.daldano.androidtv.preference.SystemPreferences
import org.daldano.sdk.android.androidDevice
import org.json.JSONObject
import timber.log.Timber

/**
 * Sends issue reports to the issue service at [SystemPreferences.releaseApiBase], with the device
 * details and the collected log, at most one per cooldown.
 */
class IssueReporterService(private val context: Context, private val appLogCollector: AppLogCollector) {
	enum class IssueCategory { BUG, PLAYBACK, INTERFACE, CRASH, OTHER }

	private val systemPreferences = SystemPreferences(context)
	private val client = OkHttpClient()
	/**
	 * Recomputed on each use; duplicate lookups match open issues by this id.
	 */
	private val deviceId get() = androidDevice(context).id

	/**
	 * Seconds left before another report may be sent; 0 when none are.
	 */
	fun getCooldownRemaining(): Long {
		// Example: if the last report was 120 s ago, 300 - 120 = 180 seconds are left. Past 300 s
		// the result is clamped to 0.
		val elapsed = (System.currentTimeMillis() - systemPreferences[SystemPreferences.issueReportLastSubmitted]) / 1000
		return (COOLDOWN_SECONDS - elapsed).coerceAtLeast(0)
	}

	/**
	 * The number of an open issue of [category] sent from this device, or null (also when the lookup
	 * fails, so the report can still be sent).
	 */
	suspend fun findDuplicate(category: IssueCategory): Int? = withContext(Dispatchers.IO) {
		runCatching {
			// Only open issues are read; the first one with this category and this device id
			// counts as the duplicate.
			val issues = JSONObject(call(Request.Builder().url("${base()}/issues?state=open"))).getJSONArray("items")
			(0 until issues.length()).map(issues::getJSONObject)
				.firstOrNull { it.optString("category") == category.name && it.optString("deviceId") == deviceId }
				?.getInt("number")
		}.onFailure { Timber.w(it, "Duplicate lookup failed") }.getOrNull()
	}

	/**
	 * Creates the issue and returns its number; starts the cooldown. [logs] go into the issue body
	 * (a crash report passes null: it holds its own).
	 */
	suspend fun submitIssue(
		category: IssueCategory,
		description: String,
		version: String,
		logs: String? = appLogCollector.getLogs(),
	): Result<Int> = withContext(Dispatchers.IO) {
		runCatching {
			val body = buildString {
				append(description)
				append("\n\nApp version: $version\nDevice: ${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
				if (logs != null) append("\n\nLogs:\n$logs")
			}
			// The title is the category plus at most 80 chars of the description's first line, or
			// "Issue report" when that line is blank.
			val issue = JSONObject()
				.put("title", "[${category.name}] ${description.lineSequence().first().take(80).ifBlank { "Issue report" }}")
				.put("body", body)
				.put("category", category.name)
				.put("deviceId", deviceId)
			val request = Request.Builder().url("${base()}/issues").post(issue.toString().toRequestBody("application/json".toMediaType()))
			JSONObject(call(request)).getInt("number").also {
				// Set only once the service returns a number, so a failed send doesn't start the
				// cooldown.
				systemPreferences[SystemPreferences.issueReportLastSubmitted] = System.currentTimeMillis()
			}
		}
	}

	/**
	 * Trailing slashes are dropped so the request path doesn't get a double slash.
	 */
	private fun base() = systemPreferences[SystemPreferences.releaseApiBase].trimEnd('/')

	/**
	 * A non-2xx answer becomes an IOException, which the caller's runCatching turns into a failure
	 * or null.
	 */
	private fun call(request: Request.Builder): String = client.newCall(request.build()).execute().use { response ->
		if (!response.isSuccessful) throw IOException("Issue service answered ${response.code}")
		response.body!!.string()
	}

	companion object {
		/**
		 * Five minutes between reports.
		 */
		const val COOLDOWN_SECONDS = 300L
	}
}
