package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable

@Composable
fun SettingsAuthenticationPinCodeScreen() {
	TODO("settings screen")
}
