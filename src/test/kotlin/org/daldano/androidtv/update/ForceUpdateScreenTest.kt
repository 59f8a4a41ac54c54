/*
 * Runs StartupActivity on a 960x540 dp screen against releases published on a StandInServer and
 * checks the update screen. A release whose notes start with [FORCE] opens the screen at start.
 * Downloading writes the APK to cacheDir/update.apk, starts an ACTION_INSTALL_PACKAGE intent, and
 * closing the screen finishes the activity. A release without that marker lets startup reach Home
 * and is then found through Settings' Check for updates. There, a digest other than the APK's ends
 * in the failure text and starts no installer.
 */
package org.daldano.androidtv.update

import android.content.Intent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import java.io.File
import java.security.MessageDigest
import org.daldano.androidtv.ui.startup.StartupActivity
import org.daldano.standin.StandInServer
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp")
class ForceUpdateScreenTest {
	@get:Rule
	val composeRule = createEmptyComposeRule()

	private val standIn = StandInServer().start()
	/**
	 * Byte values wrap as the index grows, for example index 300 gives 300 - 256 = 44.
	 */
	private val apk = ByteArray(100_000) { it.toByte() }
	private val app get() = RuntimeEnvironment.getApplication()

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	private fun start(): ActivityScenario<StartupActivity> {
		signInTo(standIn, standIn.addUser("alice"))
		return ActivityScenario.launch(StartupActivity::class.java)
	}

	private fun waitForText(text: String) =
		composeRule.waitUntil(5000) { composeRule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

	@Test
	fun forcedReleaseOpensOnTheScreenAndInstalls() {
		// Lowercase hex with two characters per byte gives 64 characters, sent with the sha256:
		// prefix as the release digest.
		val sha256 = MessageDigest.getInstance("SHA-256").digest(apk).joinToString("") { "%02x".format(it) }
		// The [FORCE] start of the notes is what UpdateCheckTest shows turning into isForce.
		standIn.releases.addRelease("v2.1.0", "[FORCE] Security fix", apk = "app-release.apk" to apk, digest = "sha256:$sha256")
		val scenario = start()

		waitForText("Update available")
		for (text in listOf("Current version: v2.0.1", "New version: v2.1.0", "Report an issue")) composeRule.onNodeWithText(text).assertExists()
		composeRule.onNodeWithText("Release notes").performClick()
		composeRule.onNodeWithText("[FORCE] Security fix").assertExists()

		composeRule.onNodeWithText("Download and install").performClick()
		waitForText("Opening the installer…")
		val intent = shadowOf(app).nextStartedActivity
		assertEquals(Intent.ACTION_INSTALL_PACKAGE, intent.action)
		// The package is offered through the app's file provider authority, not as a plain file
		// path.
		assertEquals("org.daldano.androidtv.fileprovider", intent.data!!.authority)
		assertArrayEquals(apk, File(app.cacheDir, "update.apk").readBytes())

		// A forced update can't be passed: closing it closes the app.
		composeRule.onNodeWithText("Close").performClick()
		scenario.onActivity { assertTrue(it.isFinishing) }
	}

	@Test
	fun settingsCheckOpensTheScreenAndAChecksumMismatchEndsFailed() {
		// The digest given here differs from the APK's, so the check after download must fail.
		standIn.releases.addRelease("v2.1.0", "Fixes", apk = "app-release.apk" to apk, digest = "sha256:" + "0".repeat(64))
		start()
		waitForText("Home")

		// Not forced, so the start went on; the settings' check finds the newer release.
		composeRule.onNodeWithText("Settings").performClick()
		// Check for updates sits further down the settings list and has to be scrolled into
		// composition before it can be clicked.
		composeRule.onNode(hasScrollAction()).performScrollToNode(hasText("Check for updates"))
		composeRule.onNodeWithText("Check for updates").performClick()
		waitForText("Download and install")
		composeRule.onNodeWithText("Download and install").performClick()
		waitForText("The download failed or did not match its checksum. Try again.")
		assertNull(shadowOf(app).nextStartedActivity)
	}
}
