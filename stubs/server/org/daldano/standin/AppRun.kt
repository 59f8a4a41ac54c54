// The app's start under Robolectric against the stand-in server (the README's start command), and the
// two steps it shares with the tests: signing in as an earlier run would have, and reading the screen.
package org.daldano.standin

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.io.File
import java.time.Duration
import java.util.UUID
import org.daldano.androidtv.auth.model.PrivateUser
import org.daldano.androidtv.auth.model.Server
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.androidtv.auth.store.AuthenticationStore
import org.daldano.androidtv.preference.SystemPreferences
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Every text Compose shows under [root], in order.
 */
fun screenTexts(root: View): List<String> {
	val out = mutableListOf<String>()
	fun walk(node: SemanticsNode) {
		node.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
		node.children.forEach(::walk)
	}
	fun walk(view: View) {
		if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
		if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
	}
	walk(root)
	return out
}

/**
 * Runs the main looper until [root] shows text and the first screen's calls to the stand-in (on
 * Dispatchers.IO: the update check, the toolbar's libraries) are answered, then returns the texts. A
 * test that ends with such an answer still due leaves Compose's main dispatcher stuck for the tests
 * after it.
 */
fun awaitScreenTexts(root: View): List<String> {
	var settled = 0
	for (i in 0 until 250) {
		Thread.sleep(20)
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
		if (screenTexts(root).isNotEmpty() && ++settled == 50) break
	}
	return screenTexts(root)
}

/**
 * Stores the stand-in as a server and [user] as signed in on it, as an earlier sign-in would have,
 * makes that the current session, and points the app's release service at the stand-in.
 */
fun signInTo(standIn: StandInServer, user: StandInUser, serverId: UUID = UUID.randomUUID()): Server {
	val koin = GlobalContext.get()
	val server = Server(serverId, "Stand-in", standIn.url)
	koin.get<AuthenticationStore>().apply {
		putServer(server)
		putUser(PrivateUser(user.id, server.id, user.name, user.accessToken, System.currentTimeMillis()))
	}
	koin.get<SessionRepository>().switchCurrentSession(server.id, user.id)
	koin.get<SystemPreferences>()[SystemPreferences.releaseApiBase] = standIn.url
	return server
}

/**
 * Starts the app as a user would: the stand-in server with the seed data, the seed's user signed in,
 * then the launcher activity. Prints what the first screen shows. Not a test: surefire only runs it
 * when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
	private val standIn = StandInServer().start()

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	@Test
	fun start() {
		val user = standIn.seed(File("stubs/server/seed.json").readText())
		signInTo(standIn, user)

		val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()

		println("First screen: " + awaitScreenTexts(activity.window.decorView).joinToString(" | "))
	}
}
