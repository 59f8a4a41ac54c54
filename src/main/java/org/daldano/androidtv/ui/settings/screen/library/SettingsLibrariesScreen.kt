package org.daldano.androidtv.ui.settings.screen.library

import androidx.compose.runtime.Composable

@Composable
fun SettingsLibrariesScreen() {
	TODO("settings screen")
}
