package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.runtime.Composable

@Composable
fun SettingsCustomizationWatchedIndicatorScreen() {
	TODO("settings screen")
}
