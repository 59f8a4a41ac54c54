package org.daldano.androidtv.ui.settings.screen.customization.subtitle

import androidx.compose.runtime.Composable

@Composable
fun SettingsSubtitleTextStrokeColorScreen() {
	TODO("settings screen")
}
