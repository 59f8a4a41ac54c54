package org.daldano.androidtv.ui.startup

import androidx.compose.runtime.Composable
import org.daldano.androidtv.ui.background.AppBackground

/**
 * Shared composable lambda that draws the app background on the startup screen.
 */
internal object `ComposableSingletons$StartupActivityKt` {
	/**
	 * Kept in an object, so every use shares this one lambda instance.
	 */
	val appBackground: @Composable () -> Unit = {
		AppBackground()
	}
}
