package org.daldano.androidtv.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

/**
 * The toolbar's now-playing button. Nothing plays in this part of the app, so it shows nothing and
 * reports that it can't take focus.
 */
@Composable
fun NowPlayingComposable(onFocusableChange: (Boolean) -> Unit) {
	// Keyed on Unit, so this runs once when the button enters composition. A different
	// onFocusableChange passed on a later recomposition is not called.
	LaunchedEffect(Unit) { onFocusableChange(false) }
}
