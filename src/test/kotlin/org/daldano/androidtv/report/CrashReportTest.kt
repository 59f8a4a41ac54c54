package org.daldano.androidtv.report

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import kotlin.concurrent.thread
import org.daldano.androidtv.data.service.AppLogCollector
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.startup.StartupActivity
import org.daldano.standin.StandInServer
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

@RunWith(RobolectricTestRunner::class)
class CrashReportTest {
	@get:Rule
	val composeRule = createEmptyComposeRule()
	private val standIn = StandInServer().start()
	/**
	 * Resolved at each use from whichever Koin context is current.
	 */
	private val userPreferences get() = GlobalContext.get().get<UserPreferences>()
	private val collector = AppLogCollector.getInstance()

	@Before
	fun setUp() {
		signInTo(standIn, standIn.addUser("alice"))
	}

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	/**
	 * Any uncaught-exception handler runs on the dying thread before that thread ends, so join
	 * returns only once the crash has been handled and the report can be read.
	 */
	private fun crash() = thread { throw IllegalStateException("boom") }.join()

	private fun startAndWaitFor(text: String) = ActivityScenario.launch(StartupActivity::class.java).also { waitFor(text) }

	private fun waitFor(text: String) =
		composeRule.waitUntil(5000) { composeRule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

	@Test
	fun crashIsOfferedAtNextStartAndSendReachesTheIssueService() {
		Timber.i("Opened the player")
		crash()

		startAndWaitFor("The app closed unexpectedly")
		composeRule.onNodeWithText("Not now").assertExists()
		composeRule.onNodeWithText("Send report").performClick()
		waitFor("Home")

		val issue = standIn.issues.issues.single()
		assertEquals("CRASH", issue.getString("category"))
		assertTrue(issue.getString("body").let { "IllegalStateException: boom" in it && "Opened the player" in it })
		// Sending the report also clears it, so it is not offered again.
		assertNull(collector.getCrashReport())
	}

	@Test
	fun notNowDropsTheReportAndTheSettingsDecideWhatIsKept() {
		crash()
		startAndWaitFor("Not now")
		composeRule.onNodeWithText("Not now").performClick()
		waitFor("Home")
		assertNull(collector.getCrashReport())
		assertTrue(standIn.issues.issues.isEmpty())

		// From here on no activity runs: each crash stores its report directly, and the test reads
		// it from the collector.
		userPreferences[UserPreferences.crashReportIncludeLogs] = false
		crash()
		assertFalse(collector.getCrashReport()!!.contains("Logs:"))

		// Without this the report from the previous crash would still be there when the null check
		// below runs.
		collector.clearCrashReport()
		userPreferences[UserPreferences.crashReportEnabled] = false
		crash()
		assertNull(collector.getCrashReport())
	}
}
