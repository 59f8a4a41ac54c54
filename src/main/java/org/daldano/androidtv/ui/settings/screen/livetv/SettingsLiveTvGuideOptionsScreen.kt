package org.daldano.androidtv.ui.settings.screen.livetv

import androidx.compose.runtime.Composable

@Composable
fun SettingsLiveTvGuideOptionsScreen() {
	TODO("settings screen")
}
