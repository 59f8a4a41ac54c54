/*
 * Wraps content in MaterialTheme with a dark color scheme and sets the default content color, so
 * composables below read the theme colors through MaterialTheme and LocalContentColor.
 */
package org.daldano.androidtv.ui.base

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color

/**
 * The app's dark theme: light text on a dark background.
 */
@Composable
fun JellyfinTheme(content: @Composable () -> Unit) {
	// Overrides four roles; every other color keeps Material3's dark default.
	MaterialTheme(
		colorScheme = darkColorScheme(
			primary = Color(0xFF00A4DC),
			background = Color(0xFF101010),
			surface = Color(0xFF202020),
			onSurface = Color(0xFFEEEEEE),
		),
	) {
		// Set here because no Surface in this function supplies onSurface as content color; Icon
		// and Text below default to it.
		CompositionLocalProvider(LocalContentColor provides Color(0xFFEEEEEE), content = content)
	}
}
