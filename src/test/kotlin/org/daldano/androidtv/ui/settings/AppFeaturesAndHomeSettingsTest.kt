/*
 * Tests the settings screens for app features, SyncPlay, parental controls and home sections by
 * composing the settings router in a ComponentActivity and checking that each row changes the
 * stored preference and the rows that depend on it. withComponentActivity wraps the compose rule
 * so the activity it launches is known to the package manager first, and open hands the screens,
 * through LocalRouter, the same Router the test drives with back. row scrolls the screen's one
 * scrollable list to a row before handing back its node.
 */
package org.daldano.androidtv.ui.settings

import android.content.ComponentName
import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.requestFocus
import androidx.test.core.app.ApplicationProvider
import org.daldano.androidtv.constant.HomeSectionType.LATEST_MEDIA
import org.daldano.androidtv.constant.HomeSectionType.LIBRARY
import org.daldano.androidtv.constant.HomeSectionType.LIVE_TV
import org.daldano.androidtv.constant.HomeSectionType.MEDIA_BAR
import org.daldano.androidtv.constant.HomeSectionType.NEXT_UP
import org.daldano.androidtv.constant.HomeSectionType.PLAYLISTS
import org.daldano.androidtv.constant.HomeSectionType.RESUME
import org.daldano.androidtv.data.repository.ParentalControlsRepository
import org.daldano.androidtv.preference.HomeSectionConfig
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.preference.constant.NavbarPosition
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.navigation.Router
import org.daldano.androidtv.ui.navigation.RouterContent
import org.daldano.standin.StandInServer
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * [composeRule] after the package manager learns of ComponentActivity, which the app's manifest
 * doesn't declare, so that the rule can start it.
 */
internal fun withComponentActivity(composeRule: TestRule): RuleChain = RuleChain.outerRule { base, _ ->
	val context = ApplicationProvider.getApplicationContext<Context>()
	// This runs when JUnit applies the chain, before any statement starts, so the registration is
	// in place when the compose rule's statement launches the activity.
	shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
	base
}.around(composeRule)

@RunWith(RobolectricTestRunner::class)
class AppFeaturesAndHomeSettingsTest {
	// Not annotated itself: it runs through rules, inside the package-manager rule.
	private val composeRule = createAndroidComposeRule<ComponentActivity>()

	@get:Rule
	val rules = withComponentActivity(composeRule)

	private val standIn = StandInServer().start()
	private val userPreferences get() = GlobalContext.get().get<UserPreferences>()
	private lateinit var router: Router

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	private fun open(path: String) {
		router = Router(settingsRoutes, path)
		// Provides the router to LocalRouter so screens that read it act on the one the test
		// holds.
		composeRule.setContent { CompositionLocalProvider(LocalRouter provides router) { RouterContent(router) } }
	}

	private fun row(text: String) = composeRule.run {
		// Fails if no row with this text turns up in the scrollable list.
		onNode(hasScrollAction()).performScrollToNode(hasText(text))
		onNodeWithText(text)
	}

	@Test
	fun appFeaturesTogglesPicksAndFollowsTheMediaBar() {
		// Media bar off first, so its content row starts disabled.
		GlobalContext.get().get<UserSettingPreferences>()[UserSettingPreferences.mediaBarEnabled] = false
		open("/voidstream")

		row("Show shuffle button").performClick()
		// One click turns the option from its starting true to false.
		assertEquals(false, userPreferences[UserPreferences.showShuffleButton])

		row("Navigation bar position").performClick()
		composeRule.onNodeWithText("Left").performClick()
		assertEquals(NavbarPosition.LEFT, userPreferences[UserPreferences.navbarPosition])
		// back runs on the UI thread once composition is idle, returning from the picker to the
		// feature list, whose row then shows the choice.
		composeRule.runOnIdle { router.back() }
		composeRule.onNodeWithText("Navigation bar position").assertExists()
		composeRule.onNodeWithText("Left").assertExists()

		// Media bar content stays disabled until Show media bar is turned on.
		row("Media bar content").assertIsNotEnabled()
		row("Show media bar").performClick()
		row("Media bar content").assertIsEnabled()
	}

	@Test
	fun syncPlaySpeedToSyncGatesItsRowsAndStepsStayInBounds() {
		userPreferences[UserPreferences.syncPlaySpeedToSyncDuration] = 4900.0
		open("/voidstream/syncplay")

		// Turning speed-to-sync off disables its duration row; turning it back on enables it, and
		// the click opens the stepper.
		row("Speed to sync").performClick()
		assertEquals(false, userPreferences[UserPreferences.syncPlayUseSpeedToSync])
		row("Speed to sync duration").assertIsNotEnabled()
		row("Speed to sync").performClick()
		row("Speed to sync duration").assertIsEnabled().performClick()

		// 4900 plus 100 reaches 5000, the top, and the + button disables itself there.
		composeRule.onNodeWithText("+100").performClick().assertIsNotEnabled()
		assertEquals(5000.0, userPreferences[UserPreferences.syncPlaySpeedToSyncDuration], 0.0)
		// Set on the UI thread, outside the stepper: 600 minus 100 gives 500, the bottom, where -
		// disables and + stays enabled.
		composeRule.runOnIdle { userPreferences[UserPreferences.syncPlaySpeedToSyncDuration] = 600.0 }
		composeRule.onNodeWithText("-100").performClick().assertIsNotEnabled()
		composeRule.onNodeWithText("+100").assertIsEnabled()
		assertEquals(500.0, userPreferences[UserPreferences.syncPlaySpeedToSyncDuration], 0.0)
	}

	@Test
	fun parentalControlsListTheServerRatingsAndBlockOne() {
		standIn.localization.addParentalRating("PG-13")
		standIn.localization.addParentalRating("R")
		signInTo(standIn, standIn.addUser("alice"))
		open("/voidstream/parental-controls")

		composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("R").fetchSemanticsNodes().isNotEmpty() }
		composeRule.onNodeWithText("PG-13").assertExists()
		composeRule.onNodeWithText("R").performClick()
		composeRule.onNodeWithText("Blocked").assertExists()
		assertEquals(setOf("R"), GlobalContext.get().get<ParentalControlsRepository>().getBlockedRatings())
	}

	@Test
	fun parentalControlsShowNoRatingsWhenTheServerFails() {
		// With the ratings request failing, the screen falls back to its empty-list message.
		standIn.failures["GET /Localization/ParentalRatings"] = 500
		signInTo(standIn, standIn.addUser("alice"))
		open("/voidstream/parental-controls")

		composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("The server lists no ratings").fetchSemanticsNodes().isNotEmpty() }
	}

	@OptIn(ExperimentalTestApi::class)
	@Test
	fun sectionsToggleMoveByTheVisibleNeighbourAndRestore() {
		val preferences = GlobalContext.get().get<UserSettingPreferences>()
		// Section types in stored order, sorted by each config's order field.
		fun order() = preferences.homeSectionsConfig.sortedBy { it.order }.map { it.type }
		open("/home")
		// MEDIA_BAR comes first in the stored order but has no row in the list.
		assertEquals(MEDIA_BAR, order().first())

		row("Continue watching").performClick()
		// Turning a section off keeps it in the order, with enabled set to false.
		assertEquals(false, preferences.homeSectionsConfig.single { it.type == RESUME }.enabled)

		// Left moves a focused row up and Right moves it down, each past its visible neighbour;
		// the expected order keeps MEDIA_BAR first, so no move swaps with the section that has no
		// row.
		row("Next up").requestFocus().performKeyInput { pressKey(Key.DirectionLeft) }
		row("Latest media").requestFocus().performKeyInput { pressKey(Key.DirectionRight) }
		assertEquals(listOf(MEDIA_BAR, NEXT_UP, RESUME, LIBRARY, LATEST_MEDIA, PLAYLISTS, LIVE_TV), order())

		row("Restore defaults").performClick()
		// Restoring resets both the enabled flags and the order.
		assertEquals(HomeSectionConfig.defaults(), preferences.homeSectionsConfig)
	}
}
