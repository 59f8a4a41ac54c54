package org.daldano.androidtv

import org.daldano.androidtv.ui.startup.StartupActivity
import org.daldano.standin.StandInServer
import org.daldano.standin.awaitScreen
import org.daldano.standin.screenTexts
import org.daldano.standin.signInTo
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
	private val standIn = StandInServer().start()

	@After
	fun tearDown() {
		standIn.close()
		stopKoin()
	}

	@Test
	fun startupShowsTheHomeScreen() {
		signInTo(standIn, standIn.addUser("alice"))

		val activity = Robolectric.buildActivity(StartupActivity::class.java).setup().get()
		awaitScreen()

		assertTrue(screenTexts(activity.window.decorView).contains("Home"))
	}
}
