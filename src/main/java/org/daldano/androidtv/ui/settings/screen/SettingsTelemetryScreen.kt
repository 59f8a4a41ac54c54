package org.daldano.androidtv.ui.settings.screen

import androidx.compose.runtime.Composable

@Composable
fun SettingsTelemetryScreen() {
	TODO("settings screen")
}
