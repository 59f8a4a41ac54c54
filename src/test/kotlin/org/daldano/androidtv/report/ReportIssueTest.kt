package org.daldano.androidtv.report

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import org.daldano.androidtv.preference.SystemPreferences
import org.daldano.androidtv.ui.navigation.Router
import org.daldano.androidtv.ui.navigation.RouterContent
import org.daldano.androidtv.ui.settings.settingsRoutes
import org.daldano.androidtv.ui.startup.fragment.showReportIssueDialog
import org.daldano.sdk.android.androidDevice
import org.daldano.standin.StandInServer
import org.daldano.standin.screenTexts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ReportIssueTest {
	@get:Rule
	val composeRule = createEmptyComposeRule()
	private val standIn = StandInServer().start()
	private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

	@Before
	fun setUp() {
		GlobalContext.get().get<SystemPreferences>()[SystemPreferences.releaseApiBase] = standIn.url
	}

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	private fun openForm() = activity.setContent { RouterContent(Router(settingsRoutes, "/report-issue")) }

	// The form is a lazy list: rows below the screen are composed only once scrolled to.
	private fun scrollTo(text: String) = composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(text))

	private fun submitAndWaitFor(text: String) {
		scrollTo("Submit report")
		composeRule.onNodeWithText("Submit report").performClick()
		// Substring matching lets callers wait for a fragment such as (#3) inside a longer
		// message; the wait gives up after 5 seconds.
		composeRule.waitUntil(5000) { composeRule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }
	}

	@Test
	fun submitCreatesIssueAndShowsItsNumberThenCooldownHoldsTheNext() {
		openForm()
		composeRule.onNodeWithText("PLAYBACK").performClick()
		scrollTo("Details")
		// The form has exactly one editable field, which onNode requires.
		composeRule.onNode(hasSetTextAction()).performTextInput("Playback stops after a minute")

		// A failed submit shows the service's error and starts no cooldown.
		standIn.failures["POST /issues"] = 500
		submitAndWaitFor("Issue service answered 500")
		standIn.failures.clear()

		// The failed attempt filed nothing, so the first stored issue gets number 1.
		submitAndWaitFor("Your report was filed as issue #1.")
		val issue = standIn.issues.issues.single()
		assertEquals("PLAYBACK", issue.getString("category"))
		// The body carries the typed details plus the app version and a log section added by the
		// form.
		assertTrue(issue.getString("body").let { "Playback stops after a minute" in it && "App version: 2.0.1" in it && "Logs:" in it })

		composeRule.onNodeWithText("Send another report").performClick()
		submitAndWaitFor("Please wait")
		val cooldown = screenTexts(activity.window.decorView).first { it.startsWith("Please wait") }
		// The countdown starts at five minutes and may have ticked before it is read: 5 min 0 s
		// and, a second later, 4 min 59 s both match.
		assertTrue(cooldown, Regex("Please wait (5 min 0|4 min \\d+) s").containsMatchIn(cooldown))
		// Still one issue: the cooldown kept the second submit from posting.
		assertEquals(1, standIn.issues.issues.size)
	}

	@Test
	fun anOpenIssueOfTheSameCategoryIsShownFirstThenSubmitGoesThrough() {
		// The same device id the app reports with, so two of the seeded issues count as this
		// device's own.
		val deviceId = androidDevice(activity).id
		// Seeded as #1 PLAYBACK here, #2 BUG elsewhere and #3 BUG here; only #3 matches both this
		// device and the category the form submits.
		standIn.issues.addIssue("PLAYBACK", deviceId)
		standIn.issues.addIssue("BUG", "another-device")
		standIn.issues.addIssue("BUG", deviceId)
		openForm()

		// The first submit shows the matching open issue instead of filing one, so the count stays
		// at 3.
		submitAndWaitFor("(#3)")
		assertEquals(3, standIn.issues.issues.size)

		// A second submit files anyway, as #4, in the form's starting category BUG.
		submitAndWaitFor("Your report was filed as issue #4.")
		assertEquals("BUG", standIn.issues.issues.last().getString("category"))
	}

	@Test
	fun dialogShowsTheFormAndCancelCloses() {
		showReportIssueDialog(activity)
		composeRule.onNodeWithText("Report an issue").assertExists()
		// Reaching the hint text shows the form's body rendered inside the dialog.
		scrollTo("Describe what happened and what you expected")
		composeRule.onNodeWithText("Cancel").performClick()
		composeRule.waitForIdle()
		assertFalse(ShadowDialog.getLatestDialog().isShowing)
	}
}
