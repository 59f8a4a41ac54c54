package org.daldano.androidtv.ui.playlist

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import java.util.UUID
import org.daldano.standin.StandInServer
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Lets the last frame run before the test ends: Compose's main dispatcher outlives the test, and a
 * frame left pending would stall the next test's Compose.
 */
internal fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

/**
 * Runs the main looper until [find] gives a value (the stand-in answers on other threads).
 */
internal fun <T : Any> await(find: () -> T?): T {
	repeat(100) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
		find()?.let { return it }
		Thread.sleep(20)
	}
	// fail throws, so error never runs; it only gives the function a Nothing-typed end without a
	// value to return.
	fail("Timed out")
	error("unreachable")
}

/**
 * The first node of the latest dialog's Compose content that matches.
 */
private fun awaitDialogNode(match: (SemanticsNode) -> Boolean): SemanticsNode = await {
	val nodes = mutableListOf<SemanticsNode>()
	fun walk(view: View) {
		// mergingEnabled gives merged nodes, so a row's texts and its click action sit on the same
		// node.
		if (view is ViewRootForTest) nodes += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
		if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
	}
	// With no dialog yet the chain ends at null, nodes stays empty and await tries again.
	ShadowDialog.getLatestDialog()?.window?.decorView?.let(::walk)
	nodes.firstOrNull(match)
}

/**
 * Clicks the row of the latest dialog that shows [text].
 */
internal fun clickInLatestDialog(text: String) {
	// Matches a clickable node whose texts include one equal to text, not merely containing it.
	val node = awaitDialogNode { node ->
		SemanticsActions.OnClick in node.config && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }
	}
	// Calls the semantics action itself rather than sending a touch, so no compose rule or layout
	// position is needed.
	node.config[SemanticsActions.OnClick].action!!()
}

@RunWith(RobolectricTestRunner::class)
class AddToPlaylistTest {
	private val standIn = StandInServer().start()
	private val user = standIn.addUser("alice")
	private val itemId = UUID.randomUUID()

	@After
	fun tearDown() {
		settle()
		standIn.close()
		stopKoin()
	}

	private fun openAndClick(text: String) {
		signInTo(standIn, user)
		showAddToPlaylistDialog(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), itemId)
		clickInLatestDialog(text)
	}

	@Test
	fun choosingAPlaylistAddsTheItem() {
		val playlist = standIn.playlists.addPlaylist(user.id, "Road trip")
		openAndClick("Road trip")

		assertEquals("Added to playlist", await { ShadowToast.getTextOfLatestToast() })
		assertEquals(listOf(itemId), playlist.itemIds)
	}

	@Test
	fun aFailedAddSaysSo() {
		val playlist = standIn.playlists.addPlaylist(user.id, "Road trip")
		standIn.failures["POST /Playlists/${playlist.id}/Items"] = 500
		openAndClick("Road trip")

		assertEquals("Could not add to playlist", await { ShadowToast.getTextOfLatestToast() })
		// The failed request left the playlist as it was.
		assertEquals(emptyList<UUID>(), playlist.itemIds)
	}

	@Test
	fun creatingANewPlaylistPutsTheItemInIt() {
		openAndClick("Create new playlist")
		// The creation step shows a text field; its SetText action is fired directly with the new
		// name.
		awaitDialogNode { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Favourites"))
		clickInLatestDialog("Create")

		assertEquals("Playlist created", await { ShadowToast.getTextOfLatestToast() })
		// single fails unless exactly one playlist exists for the user, the one just created.
		val created = standIn.playlists.playlistsOf(user.id).single()
		assertEquals("Favourites" to listOf(itemId), created.name to created.itemIds)
	}
}
