/*
 * Opens settings routes on a fresh FragmentActivity through a Router the test holds, then checks
 * what each screen shows and stores: a toggle and the theme picker, a saved server's users and its
 * removal, PIN code storage, the bundled license list, and that every registered route renders.
 * Screens read the router through LocalRouter, so the test's push, back and currentPath act on the
 * same navigation the rows use. rowHeadings reads the first text of every clickable node to check
 * row order.
 */
package org.daldano.androidtv.ui.settings

import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.assertTextContains
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import org.daldano.androidtv.auth.model.PrivateUser
import org.daldano.androidtv.auth.model.Server
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.androidtv.auth.store.AuthenticationStore
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.AppTheme
import org.daldano.androidtv.preference.constant.AuthenticationSortBy
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.navigation.Router
import org.daldano.androidtv.ui.navigation.RouterContent
import org.daldano.sdk.model.api.UserDto
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Robolectric's screen is set to 960 by 2000 dp; these tests never scroll, so every row they read
 * has to fit.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h2000dp")
class SettingsScreensTest {
	@get:Rule
	val compose = createEmptyComposeRule()

	/**
	 * Getters resolve from the current Koin context at each use, since tearDown stops it between
	 * tests.
	 */
	private val koin get() = GlobalContext.get()
	private val userPreferences get() = koin.get<UserPreferences>()
	private lateinit var router: Router

	@After
	fun tearDown() {
		// Runs what the compose rule left queued: a UI dispatch lost at the looper's reset stalls the next tests.
		shadowOf(Looper.getMainLooper()).idle()
		stopKoin()
	}

	private fun open(path: String) {
		router = Router(settingsRoutes, path)
		Robolectric.buildActivity(FragmentActivity::class.java).setup().get().setContent {
			CompositionLocalProvider(LocalRouter provides router) { RouterContent(router) }
		}
	}

	// The first text of each row: a row merges its heading and caption.
	private fun rowHeadings() = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.config[SemanticsProperties.Text].first().text }

	@Test
	fun customizationTogglePersistsAndThemeRowOpensItsPicker() {
		userPreferences[UserPreferences.appTheme] = AppTheme.EMERALD
		open("/customization")

		// The backdrop starts on; one click stores false.
		compose.onNodeWithText("Show backdrop").assertIsOn().performClick().assertIsOff()
		assertFalse(userPreferences[UserPreferences.backdropEnabled])

		compose.onNodeWithText("App theme").assertTextContains("Emerald").performClick()
		assertEquals("/customization/theme", router.currentPath)
		compose.onNodeWithText("Emerald").assertIsOn()
		// The picker holds one choice: selecting Muted purple turns Emerald off.
		compose.onNodeWithText("Muted purple").performClick().assertIsOn()
		compose.onNodeWithText("Emerald").assertIsOff()
		assertEquals(AppTheme.MUTED_PURPLE, userPreferences[UserPreferences.appTheme])

		router.back()
		compose.onNodeWithText("App theme").assertTextContains("Muted purple")
	}

	@Test
	fun serverRouteListsItsUsersSortedAndRemovesTheServer() {
		val server = Server(UUID.randomUUID(), "Den", "http://127.0.0.1:1")
		koin.get<AuthenticationStore>().apply {
			putServer(server)
			// bob was used last (2000 against 1000), so the default sort lists him first.
			putUser(PrivateUser(UUID.randomUUID(), server.id, "bob", "token", lastUsed = 2000))
			putUser(PrivateUser(UUID.randomUUID(), server.id, "Alice", "token", lastUsed = 1000))
		}
		open("/authentication/server/${server.id}")
		compose.onNodeWithText("Den").assertExists()
		assertEquals(listOf("bob", "Alice", "Remove server"), rowHeadings())

		userPreferences[UserPreferences.accountsSortBy] = AuthenticationSortBy.ALPHABETICAL
		// Pushing away and back composes the server screen afresh, so it reads the new sort
		// setting.
		router.push("/authentication")
		router.push("/authentication/server/${server.id}")
		compose.waitForIdle()
		assertEquals(listOf("Alice", "bob", "Remove server"), rowHeadings())

		compose.onNodeWithText("Remove server").performClick()
		// Removing drops the server from the repository and returns to the server list route.
		assertNull(koin.get<ServerRepository>().getServer(server.id))
		assertEquals("/authentication", router.currentPath)

		router.push("/authentication/server/not-a-uuid")
		// A server id that is not a UUID gives a screen with no text at all.
		compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).assertCountEquals(0)
	}

	@Test
	fun pinCodeIsStoredAsHashOfTheCurrentUser() {
		val userId = UUID.randomUUID()
		koin.get<UserRepository>().setCurrentUser(UserDto(userId, "alice"))
		// An entry for another user that must survive both the save and the removal.
		userPreferences[UserPreferences.pinCodes] = "other=abc"
		open("/authentication/pin-code")

		compose.onNodeWithText("Save").performClick()
		// Saving an empty field is refused with a toast.
		assertEquals("Enter a PIN code first", ShadowToast.getTextOfLatestToast())

		compose.onNode(hasSetTextAction()).performTextInput(" 1234 ")
		compose.onNodeWithText("Save").performClick()
		assertEquals("PIN code saved", ShadowToast.getTextOfLatestToast())
		val hash = "03ac674216f3e15c761ee1a5e255f067953623c8b388b4459e13f978d7c846f4"
		// The new entry, userId=hash, is appended after the existing one with a comma.
		assertEquals("other=abc,$userId=$hash", userPreferences[UserPreferences.pinCodes])

		compose.onNodeWithText("Remove PIN code").performClick()
		// Removing deletes only the current user's entry.
		assertEquals("other=abc", userPreferences[UserPreferences.pinCodes])
	}

	@Test
	fun licensesComeFromTheBundledList() {
		open("/licenses")
		// The license rows come from the bundled list and show each library's artifact
		// coordinates.
		compose.onNodeWithText("OkHttp").assertTextContains("okhttp:4.12.0").performClick()
		assertEquals("/licenses/okhttp", router.currentPath)
		compose.onNodeWithText("Author").assertTextContains("Square, Inc.")

		router.push("/licenses/unknown")
		compose.waitForIdle()
		// An unknown artifact opens a screen with no clickable rows.
		assertEquals(emptyList<String>(), rowHeadings())
	}

	@Test
	fun everyRouteOpensItsScreen() {
		// A current user is set for routes that read one.
		koin.get<UserRepository>().setCurrentUser(UserDto(UUID.randomUUID(), "alice"))
		// One value for each placeholder name used in settingsRoutes; a route with a name missing
		// here makes getValue throw.
		val parameters = mapOf(
			"serverId" to UUID.randomUUID(), "userId" to UUID.randomUUID(), "itemId" to UUID.randomUUID(),
			"displayPreferencesId" to "prefs", "segmentType" to "INTRO", "fromLogin" to "false", "artifactId" to "okhttp",
		)
		open("/")
		for (pattern in settingsRoutes.keys) {
			// Replaces each {name} in the pattern with its value, so a pattern ending in
			// {artifactId} becomes one ending in okhttp.
			val path = Regex("\\{(\\w+)\\}").replace(pattern) { parameters.getValue(it.groupValues[1]).toString() }
			router.push(path)
			compose.waitForIdle()
			// The path is the failure message, naming the route whose screen showed no text.
			assertTrue(path, compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text)).fetchSemanticsNodes().isNotEmpty())
		}
	}
}
