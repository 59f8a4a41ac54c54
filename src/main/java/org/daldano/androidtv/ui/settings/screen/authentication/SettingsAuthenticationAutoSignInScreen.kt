package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable

@Composable
fun SettingsAuthenticationAutoSignInScreen() {
	TODO("settings screen")
}
