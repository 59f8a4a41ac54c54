package org.daldano.androidtv.ui.base

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Text in the current content color.
 */
@Composable
fun Text(text: String, modifier: Modifier = Modifier) {
	// No colour or style is passed, so both come from LocalContentColor and LocalTextStyle, which
	// ListButton and ListSection set.
	androidx.compose.material3.Text(text = text, modifier = modifier)
}
