package org.daldano.androidtv.ui.startup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.fragment.app.FragmentActivity
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.daldano.androidtv.ui.startup.fragment.CrashReportScreen
import org.daldano.androidtv.ui.startup.fragment.StartupUpdateCheck
import org.koin.android.ext.android.inject

/**
 * The launcher activity: signs in as the stored user, then offers a crash report kept from the last
 * run, then checks for a forced update, then shows the main screen, all over the app background.
 */
class StartupActivity : FragmentActivity() {
	/**
	 * Resolved lazily through Koin, on first use in onCreate.
	 */
	private val sessionRepository by inject<SessionRepository>()

	/**
	 * Stages run in declaration order and only move forward, each through its screen's callback.
	 */
	private enum class Stage { CRASH_REPORT, UPDATE_CHECK, MAIN }

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// Runs before setContent, ahead of every stage.
		sessionRepository.restoreSession()

		setContent {
			JellyfinTheme {
				Box {
					// Drawn first in the Box, so every stage lies over the background.
					`ComposableSingletons$StartupActivityKt`.appBackground()
					// remember keeps no saved state: recreating the activity starts again at the
					// crash report stage.
					var stage by remember { mutableStateOf(Stage.CRASH_REPORT) }
					when (stage) {
						Stage.CRASH_REPORT -> CrashReportScreen(activity = this@StartupActivity, onDone = { stage = Stage.UPDATE_CHECK })
						Stage.UPDATE_CHECK -> StartupUpdateCheck(activity = this@StartupActivity, onContinue = { stage = Stage.MAIN })
						Stage.MAIN -> MainScreen(activity = this@StartupActivity)
					}
				}
			}
		}
	}
}
