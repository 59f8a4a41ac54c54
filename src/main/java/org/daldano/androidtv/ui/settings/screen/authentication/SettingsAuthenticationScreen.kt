package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable

@Composable
fun SettingsAuthenticationScreen(launchedFromLogin: Boolean) {
	TODO("settings screen")
}
