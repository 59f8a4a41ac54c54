/*
 * Fills all the space it is given with one fixed opaque color and reads nothing from the theme.
 */
package org.daldano.androidtv.ui.background

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The plain dark background behind every screen.
 */
@Composable
fun AppBackground() {
	// The same color as JellyfinTheme's background and ListButton's focused text.
	Box(modifier = Modifier.fillMaxSize().background(Color(0xFF101010)))
}
