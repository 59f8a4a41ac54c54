package org.daldano.androidtv.ui.settings.screen.screensaver

import androidx.compose.runtime.Composable

@Composable
fun SettingsScreensaverDimmingScreen() {
	TODO("settings screen")
}
