package org.daldano.androidtv.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.navigation.Router
import org.daldano.androidtv.ui.navigation.RouterContent
import org.daldano.androidtv.ui.settings.composable.SettingsDialog

/**
 * The settings: a dialog holding the router, starting at [startPath]. Back returns to the previous
 * screen, and closes the dialog on the first one.
 */
@Composable
fun SettingsHost(
	visible: Boolean,
	onDismissRequest: () -> Unit,
	startPath: String = "/",
) {
	// A new router each time the settings open, so they open at the start again.
	val router = remember(startPath, visible) { Router(settingsRoutes, startPath) }
	SettingsDialog(
		visible = visible,
		onDismissRequest = { if (!router.back()) onDismissRequest() },
	) {
		// Screens reach this router through LocalRouter to push paths. Because the local is
		// static, a new router recomposes everything under the provider.
		CompositionLocalProvider(LocalRouter provides router) {
			RouterContent(router)
		}
	}
}
