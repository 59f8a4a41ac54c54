package org.daldano.androidtv.data.service

import android.content.Context

class UpdateCheckerService(private val context: Context) {
	var cacheTimestamp: Long = 0
	var cachedUpdateInfo: UpdateInfo? = null

	suspend fun fetchNewestRelease(includePrereleases: Boolean): GitHubRelease? = TODO("update issue")
	suspend fun fetchLatestStableRelease(): GitHubRelease? = TODO("update issue")
	fun compareVersions(a: String, b: String): Int = TODO("update issue")

	data class Asset(val name: String, val downloadUrl: String, val size: Long, val digest: String?)
	data class GitHubRelease(val tagName: String, val body: String?, val htmlUrl: String, val publishedAt: String, val prerelease: Boolean, val assets: List<Asset>)
	data class UpdateInfo(
		val versionName: String, val releaseNotes: String, val downloadUrl: String, val releaseUrl: String, val isNewer: Boolean,
		val fileSize: Long, val publishedAt: String, val sha256: String?, val isForce: Boolean, val isPrerelease: Boolean,
	)
}
