package org.daldano.androidtv.ui.startup

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.fragment.app.FragmentActivity
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.koin.android.ext.android.inject

/**
 * The launcher activity: signs in as the stored user, then shows the main screen over the app
 * background.
 */
class StartupActivity : FragmentActivity() {
	private val sessionRepository by inject<SessionRepository>()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		sessionRepository.restoreSession()

		setContent {
			JellyfinTheme {
				Box {
					`ComposableSingletons$StartupActivityKt`.`lambda$-2015800572`()
					MainScreen(activity = this@StartupActivity)
				}
			}
		}
	}
}
