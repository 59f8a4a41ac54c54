package org.daldano.androidtv.ui.settings.screen.livetv

import androidx.compose.runtime.Composable

@Composable
fun SettingsLiveTvGuideFiltersScreen() {
	TODO("settings screen")
}
