package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable

@Composable
fun SettingsJellyseerrScreen() {
	TODO("settings screen")
}
