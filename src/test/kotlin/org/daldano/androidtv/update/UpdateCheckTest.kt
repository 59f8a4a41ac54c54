/*
 * Tests UpdateCheckerService.checkForUpdateResult against releases on a StandInServer, whose URL
 * is written into SystemPreferences.releaseApiBase before the service is built. check() runs the
 * suspend call to completion and rethrows any failure; a null result means no usable release. The
 * tests cover version comparison, the [FORCE] marker, size and digest fields, which asset counts
 * as an APK, the prerelease channel and the five-minute answer cache.
 */
package org.daldano.androidtv.update

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.daldano.androidtv.data.service.UpdateCheckerService
import org.daldano.androidtv.data.service.checkForUpdateResult
import org.daldano.androidtv.preference.SystemPreferences
import org.daldano.standin.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
	private val standIn = StandInServer().start()
	private val releases = standIn.releases
	private val service = ApplicationProvider.getApplicationContext<android.app.Application>().let { context ->
		SystemPreferences(context)[SystemPreferences.releaseApiBase] = standIn.url
		UpdateCheckerService(context)
	}

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	private fun check(forceRefresh: Boolean = true, includePrereleases: Boolean = false) =
		runBlocking { service.checkForUpdateResult(forceRefresh, includePrereleases) }.getOrThrow()

	@Test
	fun newestStableReleaseWithApkGivesUpdateInfo() {
		releases.addRelease("v1.9.0", "Older", apk = "app-1.9.0-release.apk" to ByteArray(10))
		// The release is still returned even though isNewer is false.
		assertFalse(check()!!.isNewer)

		releases.addRelease("v2.1.0", "[FORCE] Security fix", apk = "app-2.1.0-release.apk" to ByteArray(2048), digest = "sha256:abc123")
		val info = check()!!
		// The tag's leading v is dropped in versionName, and the digest's sha256: prefix is
		// dropped in sha256.
		assertEquals("2.1.0", info.versionName)
		assertTrue(info.isNewer && info.isForce && !info.isPrerelease)
		assertEquals("[FORCE] Security fix", info.releaseNotes)
		assertEquals(2048L, info.fileSize)
		assertEquals("abc123", info.sha256)
		assertTrue(info.downloadUrl.endsWith("/downloads/app-2.1.0-release.apk"))
	}

	@Test
	fun releaseWithoutApkGivesNothing() {
		releases.addRelease("v2.1.0", "Sources only", apk = "app-2.1.0-release.zip" to ByteArray(10))
		// The only asset is a .zip, so there is no APK to offer and the result is null.
		assertNull(check())
	}

	@Test
	fun prereleasesOnlyOnTheBetaChannel() {
		releases.addRelease("v2.1.0", null, apk = "app-2.1.0-release.apk" to ByteArray(10))
		releases.addRelease("v2.2.0-beta1", "Beta", prerelease = true, apk = "app-2.2.0-beta1-release.apk" to ByteArray(10))
		assertEquals("2.1.0", check()!!.versionName)
		val beta = check(includePrereleases = true)!!
		assertEquals("2.2.0-beta1", beta.versionName)
		assertTrue(beta.isPrerelease && beta.isNewer)
	}

	@Test
	fun answerIsCachedForFiveMinutesUnlessRefreshed() {
		releases.addRelease("v2.1.0", "Fixes", apk = "app-2.1.0-release.apk" to ByteArray(10))
		val first = check(forceRefresh = false)!!
		assertFalse(first.isForce)

		releases.addRelease("v2.2.0", "More fixes", apk = "app-2.2.0-release.apk" to ByteArray(10))
		// assertSame shows the cached object itself is returned, even though v2.2.0 now exists.
		assertSame(first, check(forceRefresh = false))
		assertEquals("2.2.0", check(forceRefresh = true)!!.versionName)

		releases.addRelease("v2.3.0", "Even more", apk = "app-2.3.0-release.apk" to ByteArray(10))
		// Moving the cache time back by 5 × 60 × 1000 = 300000 ms makes the cached answer count as
		// expired without a forced refresh.
		service.cacheTimestamp -= 5 * 60 * 1000
		assertEquals("2.3.0", check(forceRefresh = false)!!.versionName)
	}
}
