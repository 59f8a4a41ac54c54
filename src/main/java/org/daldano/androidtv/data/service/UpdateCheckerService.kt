/*
 * fetchReleases turns the release service's JSON array into GitHubRelease values, and
 * fetchNewestRelease filters and sorts them to pick one. downloadAndInstall streams the chosen
 * update into a single cache file while hashing it, then starts the system installer on the main
 * thread. All network work runs on Dispatchers.IO, and the two public cache fields are set and
 * read only by callers.
 */
package org.daldano.androidtv.data.service

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.daldano.androidtv.preference.SystemPreferences
import org.json.JSONArray
import timber.log.Timber

/**
 * Reads the app's releases from the release service (`SystemPreferences.releaseApiBase`), and
 * downloads, verifies and hands an update to the package installer.
 */
class UpdateCheckerService(private val context: Context) {
	/**
	 * One OkHttp client per service instance, shared by the release list and the APK download.
	 */
	private val client = OkHttpClient()

	var cacheTimestamp: Long = 0
	var cachedUpdateInfo: UpdateInfo? = null

	private suspend fun fetchReleases(): List<GitHubRelease> = withContext(Dispatchers.IO) {
		// The base URL is read on every fetch, so a changed preference applies to the next call.
		val base = SystemPreferences(context)[SystemPreferences.releaseApiBase]
		// A non-2xx answer throws IllegalStateException from check, which fetchReleases passes on
		// to its caller; use closes the response either way.
		val text = client.newCall(Request.Builder().url("$base/releases").build()).execute().use { response ->
			check(response.isSuccessful) { "Release service answered ${response.code}" }
			response.body!!.string()
		}
		val list = JSONArray(text)
		// Builds one release per array element, in order; a missing required field throws
		// JSONException and fails the whole list.
		List(list.length()) { i ->
			val json = list.getJSONObject(i)
			val assets = json.getJSONArray("assets")
			GitHubRelease(
				tagName = json.getString("tagName"),
				body = if (json.isNull("body")) null else json.getString("body"),
				htmlUrl = json.getString("htmlUrl"),
				publishedAt = json.getString("publishedAt"),
				prerelease = json.getBoolean("prerelease"),
				assets = List(assets.length()) { a ->
					assets.getJSONObject(a).run {
						// The digest may be missing or null, and then maps to null.
						Asset(getString("name"), getString("downloadUrl"), getLong("size"), if (isNull("digest")) null else getString("digest"))
					}
				},
			)
		}
	}

	/**
	 * The release with the highest version, prereleases included when [includePrereleases].
	 */
	suspend fun fetchNewestRelease(includePrereleases: Boolean): GitHubRelease? =
		fetchReleases().filter { includePrereleases || !it.prerelease }.sortedWith(VersionDescendingComparator()).firstOrNull()

	/**
	 * Same as fetchNewestRelease with prereleases left out.
	 */
	suspend fun fetchLatestStableRelease(): GitHubRelease? = fetchNewestRelease(includePrereleases = false)

	/**
	 * Compares dot-separated versions part by part by their leading digits; a missing part counts as 0.
	 */
	fun compareVersions(a: String, b: String): Int {
		// Each part keeps only its leading digits, and a part with none counts as 0: "2.0.1-beta"
		// gives [2, 0, 1], and "v2" gives [0].
		val x = a.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
		val y = b.split(".").map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
		// The shorter list is padded with 0, so "2.0" equals "2.0.0", and "2.1" beats "2.0.9" at
		// the second part (1 > 0).
		for (i in 0 until maxOf(x.size, y.size)) {
			val result = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
			if (result != 0) return result
		}
		return 0
	}

	/**
	 * Downloads the update's APK into the cache, checks its SHA-256 when one is given and hands it to
	 * the package installer. True when the installer was started.
	 */
	suspend fun downloadAndInstall(updateInfo: UpdateInfo, onProgress: (downloadedBytes: Long, totalBytes: Long) -> Unit): Boolean = try {
		// The file name never changes, so each download overwrites the one before it.
		val apkFile = File(context.cacheDir, "update.apk")
		withContext(Dispatchers.IO) {
			client.newCall(Request.Builder().url(updateInfo.downloadUrl).build()).execute().use { response ->
				check(response.isSuccessful) { "Download answered ${response.code}" }
				val body = response.body!!
				// OkHttp reports -1 when the server sends no length; then the fileSize recorded
				// for the update is the progress total.
				val contentLength = body.contentLength().takeIf { it > 0 } ?: updateInfo.fileSize
				var totalBytesRead = 0L
				// The hash is updated with the same bytes as they are written, so the file is
				// never read a second time.
				val sha256 = MessageDigest.getInstance("SHA-256")
				body.byteStream().use { input ->
					apkFile.outputStream().use { output ->
						val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
						while (true) {
							// read returns -1 at the end of the stream, which ends the loop.
							val read = input.read(buffer)
							if (read < 0) break
							output.write(buffer, 0, read)
							sha256.update(buffer, 0, read)
							totalBytesRead += read
							// Progress is reported after every buffer written.
							reportTotalBytesProgress(onProgress, { totalBytesRead }, contentLength)
						}
					}
				}
				reportDownloadProgress(onProgress, apkFile)
				// Lower-case hex with two digits per byte, so a SHA-256 digest gives 64
				// characters.
				val digest = sha256.digest().joinToString("") { "%02x".format(it) }
				// With no expected hash the check is skipped; otherwise hex case does not matter.
				// A mismatch throws here and the catch below turns it into false.
				check(updateInfo.sha256 == null || updateInfo.sha256.equals(digest, ignoreCase = true)) { "Checksum mismatch" }
			}
		}
		// startActivity runs on the main thread. FileProvider turns the cache file into a content
		// URI the installer can read with the granted permission, and the authority must match a
		// FileProvider declared for this package. NEW_TASK lets a non-activity context start the
		// installer.
		withContext(Dispatchers.Main) {
			val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apkFile)
			context.startActivity(
				Intent(Intent.ACTION_INSTALL_PACKAGE, uri)
					.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK)
			)
		}
		true
	} catch (e: Exception) {
		// Any failure here (HTTP status, I/O, checksum or provider lookup) is logged and returned
		// as false instead of being thrown.
		Timber.w(e, "Update download failed")
		false
	}

	data class Asset(val name: String, val downloadUrl: String, val size: Long, val digest: String?)
	data class GitHubRelease(val tagName: String, val body: String?, val htmlUrl: String, val publishedAt: String, val prerelease: Boolean, val assets: List<Asset>)
	/**
	 * fileSize is the progress total when the download gives no length, and sha256, when set, must
	 * match the downloaded file.
	 */
	data class UpdateInfo(
		val versionName: String, val releaseNotes: String, val downloadUrl: String, val releaseUrl: String, val isNewer: Boolean,
		val fileSize: Long, val publishedAt: String, val sha256: String?, val isForce: Boolean, val isPrerelease: Boolean,
	)
}
