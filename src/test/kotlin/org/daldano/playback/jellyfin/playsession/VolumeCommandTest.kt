/*
 * Checks which commands sent over the session socket make PlaySessionService report playback. The
 * item id is set on the service, and commands are addressed by the device id that ApiClient sends
 * to the server. GO_HOME and a null command must produce no report, and SET_VOLUME must produce
 * exactly one naming the item. Without a play session, sendUpdateIfActive must send nothing.
 */
package org.daldano.playback.jellyfin.playsession

import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.daldano.androidtv.ui.playlist.await
import org.daldano.sdk.api.client.ApiClient
import org.daldano.standin.StandInServer
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class VolumeCommandTest {
	private val standIn = StandInServer().start()

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	@Test
	fun onlyVolumeCommandsOnTheSocketReportThePlayState() {
		signInTo(standIn, standIn.addUser("alice"))
		val itemId = UUID.randomUUID()
		GlobalContext.get().get<PlaySessionService>().playingItemId = itemId
		val deviceId = GlobalContext.get().get<ApiClient>().deviceInfo.id
		val sessions = standIn.playSession

		// The socket opens once the session is signed in.
		await { sessions.sendCommand(deviceId, "GO_HOME").takeIf { it } }
		sessions.sendCommand(deviceId, null)
		sessions.sendCommand(deviceId, "SET_VOLUME")
		await { sessions.reports.takeIf { it.isNotEmpty() } }
		// Messages are handled in order, so a report for the first two would have come first; the
		// pause lets any late one arrive.
		Thread.sleep(300)
		// Exactly one report is expected, carrying the item id as a string.
		assertEquals(listOf(itemId.toString()), sessions.reports.map { it.getString("itemId") })
	}

	@Test
	fun nothingIsReportedWithoutAPlaySession() {
		signInTo(standIn, standIn.addUser("alice"))

		// playingItemId is never set in this test, so the call has no item to report.
		runBlocking { GlobalContext.get().get<PlaySessionService>().sendUpdateIfActive() }

		assertTrue(standIn.playSession.reports.isEmpty())
	}
}
