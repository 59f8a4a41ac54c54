/*
 * Decides whether a newer APK build is available. It returns a cached answer when that answer is
 * fresh. Otherwise it fetches a release, picks its APK asset and compares versions. The
 * cachedUpdateInfo and cacheTimestamp state is read first and written only after a complete
 * UpdateInfo is built. A null success means there is no release or no matching APK, and thrown
 * errors become a failure.
 */
package org.daldano.androidtv.data.service

import org.daldano.androidtv.BuildConfig
import timber.log.Timber

suspend fun UpdateCheckerService.checkForUpdateResult(
    forceRefresh: Boolean,
    includePrereleases: Boolean,
): Result<UpdateCheckerService.UpdateInfo?> { return try {
    // Check cache validity (5 minutes)
    val cacheAge = System.currentTimeMillis() - cacheTimestamp
    // 5 * 60 * 1000 is 300000 ms, and forceRefresh skips even a fresh cache.
    if (!forceRefresh && cachedUpdateInfo != null && cacheAge < 5 * 60 * 1000) {
        Timber.d("Returning cached update info (age: ${cacheAge / 1000}s)")
        return Result.success(cachedUpdateInfo)
    }

    // Fetch release from GitHub
    val release = if (includePrereleases) {
        fetchNewestRelease(includePrereleases = true)
    } else {
        fetchLatestStableRelease()
    }

    // Having no release is not an error, so this succeeds with null and leaves the cache
    // unchanged.
    if (release == null) {
        return Result.success(null)
    }

    // Find APK asset
    val apkAsset = release.assets.firstOrNull { asset ->
        asset.name.endsWith(".apk", ignoreCase = true) &&
            (asset.name.contains("debug", ignoreCase = true) ||
                asset.name.contains("release", ignoreCase = true))
    }

    if (apkAsset == null) {
        Timber.w("No APK found in release")
        return Result.success(null)
    }

    // Check if this is actually a newer version
    val currentVersion = BuildConfig.VERSION_NAME
    // A tag such as "v1.4.0" becomes "1.4.0" before the comparison.
    val latestVersion = release.tagName.removePrefix("v")
    val isNewer = compareVersions(latestVersion, currentVersion) > 0

    Timber.d("Current version: $currentVersion, Latest version: $latestVersion, Is newer: $isNewer")

    // The digest loses its "sha256:" prefix, and a case-sensitive "[FORCE]" in the body marks the
    // update as forced.
    val updateInfo = UpdateCheckerService.UpdateInfo(
        versionName = latestVersion,
        releaseNotes = release.body ?: "No release notes available",
        downloadUrl = apkAsset.downloadUrl,
        releaseUrl = release.htmlUrl,
        isNewer = isNewer,
        fileSize = apkAsset.size,
        publishedAt = release.publishedAt,
        sha256 = apkAsset.digest?.removePrefix("sha256:"),
        isForce = release.body?.contains("[FORCE]", ignoreCase = false) == true,
        isPrerelease = release.prerelease,
    )

    // Cache the result
    cachedUpdateInfo = updateInfo
    cacheTimestamp = System.currentTimeMillis()

    Result.success(updateInfo)
} catch (e: Throwable) {
    Result.failure(e)
}
}
