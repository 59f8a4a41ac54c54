package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.runtime.Composable

@Composable
fun SettingsCustomizationRatingTypeScreen() {
	TODO("settings screen")
}
