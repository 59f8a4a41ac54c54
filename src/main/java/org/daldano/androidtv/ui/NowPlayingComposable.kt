package org.daldano.androidtv.ui

import androidx.compose.runtime.Composable

@Composable
fun NowPlayingComposable(onFocusableChange: (Boolean) -> Unit) {
	TODO("navigation issue")
}
