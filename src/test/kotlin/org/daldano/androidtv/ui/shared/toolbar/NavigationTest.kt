/*
 * Robolectric tests of the main toolbar, the navigation layout and the shuffle actions. Tests seed
 * or sign in to a StandInServer, set UserPreferences through Koin's GlobalContext, and then render
 * either StartupActivity or a bare ComponentActivity wrapped in JellyfinTheme. They check
 * on-screen text positions, node counts or NavigationRepository's current destination. tearDown
 * closes the server and stops Koin after every test. The shuffle test goes through opened(), which
 * pumps the main looper until an item destination or a toast appears.
 */
package org.daldano.androidtv.ui.shared.toolbar

import android.content.Context
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.daldano.androidtv.preference.JellyseerrPreferences
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.NavbarPosition
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.jellyseerr.`ComposableSingletons$MediaDetailsFragmentKt`
import org.daldano.androidtv.ui.jellyseerr.`ComposableSingletons$PersonDetailsFragmentKt`
import org.daldano.androidtv.ui.navigation.Destination
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.ui.shuffle.executeGenreShuffle
import org.daldano.androidtv.ui.shuffle.executeQuickShuffle
import org.daldano.androidtv.ui.startup.StartupActivity
import org.daldano.standin.StandInServer
import org.daldano.standin.screenTexts
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
	/**
	 * The empty rule launches no activity; the tests build their own and the rule only finds their
	 * compose hierarchies.
	 */
	@get:Rule
	val composeRule = createEmptyComposeRule()
	/**
	 * JUnit makes a new instance for each test method, so each test gets its own started server.
	 */
	private val standIn = StandInServer().start()
	/**
	 * These are getters, not stored values, so each access looks the object up in whatever Koin
	 * context is current; tearDown stops that context after every test.
	 */
	private val preferences get() = GlobalContext.get().get<UserPreferences>()
	private val navigation get() = GlobalContext.get().get<NavigationRepository>()

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	/**
	 * setup() takes a plain ComponentActivity through create, start and resume before the content
	 * is set, and the activity is returned so callers can read its window.
	 */
	private fun show(content: @Composable () -> Unit) =
		Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply { setContent { JellyfinTheme(content) } }

	/**
	 * onNodeWithText expects exactly one match, so this fails if the text is missing or appears
	 * twice; bounds are in root coordinates, so tests can compare the values directly.
	 */
	private fun bounds(text: String) = composeRule.onNodeWithText(text).getBoundsInRoot()

	@Test
	fun mainScreenOpensALibraryFromTheToolbarAndGoesBack() {
		signInTo(standIn, standIn.seed(File("stubs/server/seed.json").readText()))
		val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
		// The library buttons come from the server asynchronously, so the test waits up to 5 s for
		// Movies before clicking.
		composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("Movies").fetchSemanticsNodes().isNotEmpty() }

		composeRule.onNodeWithText("Movies").performClick()
		composeRule.onNodeWithText("Libraries: Movies").assertExists()
		// Back must both remove the library screen and leave the repository on the home
		// destination.
		activity.onBackPressedDispatcher.onBackPressed()
		composeRule.onNodeWithText("Libraries: Movies").assertDoesNotExist()
		assertEquals(Destinations.home, navigation.currentDestination.value)
	}

	@Test
	fun topNavbarPutsTheToolbarAboveTheContent() {
		show { NavigationLayout(MainToolbarActiveButton.Home) { Text("Content") } }

		// Equal tops mean Home and Settings share one row; Content starting at or below Home's
		// bottom means the bar sits above it.
		assertEquals(bounds("Home").top, bounds("Settings").top)
		assertTrue(bounds("Content").top >= bounds("Home").bottom)
	}

	@Test
	fun leftNavbarPutsTheSidebarOverTheContent() {
		// Set before show so the layout reads LEFT on its first composition.
		preferences[UserPreferences.navbarPosition] = NavbarPosition.LEFT
		show { NavigationLayout(MainToolbarActiveButton.Home) { Text("Content") } }

		assertEquals(bounds("Home").left, bounds("Settings").left)
		// Same left edge and Settings below Home means the buttons are stacked in a column.
		assertTrue(bounds("Settings").top >= bounds("Home").bottom)
		// Content's left edge lies left of Home's right edge, so the content is laid out under the
		// sidebar rather than beside it.
		assertTrue(bounds("Content").left < bounds("Home").right)
	}

	@Test
	fun toolbarFollowsThePreferencesAndItsLibraryButtonsNavigate() {
		signInTo(standIn, standIn.seed(File("stubs/server/seed.json").readText()))
		// Shuffle and favorites are hidden and SyncPlay and the global Jellyseerr switch are
		// turned on, so the expected row below has SyncPlay and Requests but no shuffle or
		// favorites buttons.
		preferences[UserPreferences.showShuffleButton] = false
		preferences[UserPreferences.showFavoritesButton] = false
		preferences[UserPreferences.syncPlayEnabled] = true
		GlobalContext.get().get<JellyseerrPreferences>(named("global"))[JellyseerrPreferences.enabled] = true
		val activity = show { MainToolbar(MainToolbarActiveButton.Home) }
		composeRule.waitUntil(5_000) { composeRule.onAllNodesWithText("Movies").fetchSemanticsNodes().isNotEmpty() }

		// The last text is the clock.
		assertEquals(
			listOf("Media Client", "Home", "Genres", "Movies", "Shows", "Music", "Live TV", "SyncPlay", "Requests", "Settings"),
			screenTexts(activity.window.decorView).dropLast(1),
		)
		// Movies should open libraryBrowser, while Music and Live TV open userView; each
		// destination carries the library name as its subtitle.
		for ((library, name) in listOf("Movies" to "libraryBrowser", "Music" to "userView", "Live TV" to "userView")) {
			composeRule.onNodeWithText(library).performClick()
			assertEquals(name to library, navigation.currentDestination.value.let { it.name to it.subtitle })
		}
	}

	/**
	 * Runs a shuffle and waits for the item it opens.
	 */
	private fun opened(shuffle: (Context) -> Unit): Destination? {
		// Going home first keeps an item destination left over from an earlier shuffle from
		// counting as this one's result.
		navigation.navigate(Destinations.home)
		// Clearing toasts means only a toast raised by this shuffle ends the wait with null.
		ShadowToast.reset()
		shuffle(ApplicationProvider.getApplicationContext())
		// There are up to 200 rounds, each running queued main-thread work and then sleeping 10
		// ms, so about 2 s of sleeping passes before the error.
		repeat(200) {
			shadowOf(Looper.getMainLooper()).idle()
			// This return leaves opened itself, handing back the first item destination seen.
			navigation.currentDestination.value.takeIf { it.name == "item" }?.let { return it }
			if (ShadowToast.getTextOfLatestToast() != null) return null
			Thread.sleep(10)
		}
		error("The shuffle neither opened an item nor told why")
	}

	@Test
	fun shufflePicksTheContentTypeAndGenreShuffleFallsBackWithoutAGenre() {
		signInTo(standIn, standIn.addUser("alice"))
		val movies = standIn.library.addLibrary("Movies", "movies")
		val shows = standIn.library.addLibrary("Shows", "tvshows")
		val drama = standIn.items.addItem(movies, "Drama Movie", "MOVIE", listOf("Drama"))
		val comedy = standIn.items.addItem(movies, "Comedy Movie", "MOVIE", listOf("Comedy"))
		standIn.items.addItem(shows, "Comedy Series", "SERIES", listOf("Comedy"))
		standIn.items.addItem(shows, "Comedy Episode", "EPISODE", listOf("Comedy"))
		// With content type movies, the quick shuffle must land on one of the two movies.
		preferences[UserPreferences.shuffleContentType] = "movies"
		val quick = { context: Context -> executeQuickShuffle(context, preferences, navigation) }
		val genre = { name: String -> { context: Context -> executeGenreShuffle(context, name, shows, null, preferences, navigation) } }

		assertTrue(opened(quick)!!.arguments["itemId"] in setOf(drama, comedy))
		// A blank genre ignores the library too.
		assertTrue(opened(genre(" "))!!.arguments["itemId"] in setOf(drama, comedy))
		// The Comedy items in the shows library are a series and an episode; with content type
		// movies neither qualifies, so the shuffle toasts instead of opening anything.
		assertEquals(null, opened(genre("Comedy")))
		assertEquals("No items found", ShadowToast.getTextOfLatestToast())
		preferences[UserPreferences.shuffleContentType] = "tv"
		// The assertion expects the series on every run, so the Comedy episode must never be
		// picked for content type tv.
		assertEquals("Comedy Series", opened(genre("Comedy"))!!.subtitle)
	}

	@Test
	fun jellyseerrDetailsToolbarsRender() {
		GlobalContext.get().get<JellyseerrPreferences>(named("global"))[JellyseerrPreferences.enabled] = true
		show {
			Column {
				// Each singleton lambda is called with the current composer and 0 as its changed
				// flags, placing the four bars in one Column.
				`ComposableSingletons$MediaDetailsFragmentKt`.mainToolbar.invoke(currentComposer, 0)
				`ComposableSingletons$MediaDetailsFragmentKt`.leftSidebarNavigation.invoke(currentComposer, 0)
				`ComposableSingletons$PersonDetailsFragmentKt`.mainToolbar.invoke(currentComposer, 0)
				`ComposableSingletons$PersonDetailsFragmentKt`.leftSidebarNavigation.invoke(currentComposer, 0)
			}
		}

		assertEquals(4, composeRule.onAllNodesWithText("Requests").fetchSemanticsNodes().size)
	}
}
