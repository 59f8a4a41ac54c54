/*
 * Shows settings content in a platform dialog as a rounded panel 420 dp wide and full height,
 * themed with JellyfinTheme. The platform default width is turned off so that the fixed width
 * applies. The caller decides what a dismiss request does.
 */
package org.daldano.androidtv.ui.settings.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.daldano.androidtv.ui.base.JellyfinTheme

/**
 * A dialog panel for settings content; back or a touch outside asks to dismiss it.
 */
@Composable
fun SettingsDialog(
	visible: Boolean,
	onDismissRequest: () -> Unit,
	content: @Composable () -> Unit,
) {
	// While visible is false nothing is composed, so the dialog window goes away, and showing it
	// again composes the content afresh.
	if (!visible) return

	Dialog(onDismissRequest = onDismissRequest, properties = DialogProperties(usePlatformDefaultWidth = false)) {
		JellyfinTheme {
			Box(
				modifier = Modifier
					.width(420.dp)
					.fillMaxHeight()
					.background(Color(0xFF202020), RoundedCornerShape(8.dp)),
			) {
				content()
			}
		}
	}
}
