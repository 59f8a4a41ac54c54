package org.daldano.androidtv.ui.settings.screen.about

import androidx.compose.runtime.Composable

@Composable
fun SettingsAboutScreen(fromLogin: Boolean) {
	TODO("settings screen")
}
