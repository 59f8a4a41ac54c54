/*
 * Compose tests of SyncPlayDialog against the SyncPlay groups held by a StandInServer. open()
 * signs a user in and shows the dialog. waitFor scrolls the dialog's list until a text is
 * reachable, and click also waits for an enabled node with that text before clicking it. One test
 * walks through listing, creating, leaving and joining groups. The other makes group creation
 * answer 403 and then 401 and checks the toast each status code gives.
 */
package org.daldano.androidtv.ui.syncplay

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.daldano.androidtv.ui.settings.withComponentActivity
import org.daldano.standin.StandInServer
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SyncPlayDialogTest {
	/**
	 * This rule is not annotated itself; it is handed to withComponentActivity, whose result is
	 * the rule JUnit runs.
	 */
	private val composeRule = createAndroidComposeRule<ComponentActivity>()

	@get:Rule
	val rules = withComponentActivity(composeRule)

	private val standIn = StandInServer().start()

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	private fun open() {
		signInTo(standIn, standIn.addUser("alice"))
		composeRule.setContent { JellyfinTheme { SyncPlayDialog(visible = true, onDismissRequest = {}) } }
	}

	/**
	 * Waits until the dialog's list holds [text], scrolled into view.
	 */
	private fun waitFor(text: String) = composeRule.waitUntil(5000) {
		// performScrollToNode throws while no row matches yet, so runCatching turns that into
		// false and the wait tries again.
		runCatching { composeRule.onNode(hasScrollAction()).performScrollToNode(hasText(text)) }.isSuccess
	}

	/**
	 * Clicks the row showing [text] once it can be clicked.
	 */
	private fun click(text: String) {
		waitFor(text)
		// A matching row can exist while disabled, so clicking waits for a node that both has the
		// text and is enabled.
		composeRule.waitUntil(5000) { composeRule.onAllNodes(hasText(text) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
		composeRule.onNode(hasText(text) and isEnabled()).performClick()
	}

	@Test
	fun listsCreatesLeavesAndJoinsGroups() {
		standIn.syncPlay.addGroup("Movie night", "bob")
		standIn.syncPlay.addGroup("Anime club", "carol")
		open()
		waitFor("Movie night")
		waitFor("Anime club")

		click("Create group")
		waitFor("In a group")
		// The new group is named after the signed-in user and counts only that user.
		waitFor("alice's group · 1 participants")

		click("Leave group")
		waitFor("Not in a group")

		click("Movie night")
		// Joining a group that already has its creator brings it to two participants.
		waitFor("Movie night · 2 participants")
	}

	/**
	 * Waits for the toast [text]: it is shown from the main looper, which the wait does not run by itself.
	 */
	private fun waitForToast(text: String) = composeRule.waitUntil(5000) {
		shadowOf(Looper.getMainLooper()).idle()
		ShadowToast.getTextOfLatestToast() == text
	}

	@Test
	fun refusedCreateShowsWhyByTheStatusCode() {
		// Failures are keyed by method and path; switching the code to 401 below shows that the
		// message depends on the status.
		standIn.failures["POST /SyncPlay/New"] = 403
		open()
		click("Create group")
		waitForToast("You are not allowed to use SyncPlay")

		standIn.failures["POST /SyncPlay/New"] = 401
		click("Create group")
		waitForToast("Sign in again to use SyncPlay")
	}
}
