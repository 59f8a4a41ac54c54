/*
 * Checks that picking an action for one media-segment type in the settings host rewrites only that
 * type's entry in the stored comma-separated type=action list, keeping the other entries and their
 * order.
 */
package org.daldano.androidtv.ui.settings

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.playlist.clickInLatestDialog
import org.daldano.androidtv.ui.playlist.settle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PlaybackSettingsTest {
	@After
	fun tearDown() {
		settle()
		stopKoin()
	}

	@Test
	fun choosingASegmentActionRewritesOnlyThatEntry() {
		val preferences = GlobalContext.get().get<UserPreferences>()
		preferences[UserPreferences.mediaSegmentActions] = "INTRO=ASK_TO_SKIP,OUTRO=SKIP,RECAP=NOTHING"
		Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
			.setContent { SettingsHost(visible = true, onDismissRequest = {}, startPath = "/playback/media-segments/INTRO") }

		// SettingsHost shows its content in a dialog, so the option is clicked through the latest
		// dialog's semantics.
		clickInLatestDialog("Skip")

		assertEquals("INTRO=SKIP,OUTRO=SKIP,RECAP=NOTHING", preferences[UserPreferences.mediaSegmentActions])
	}
}
