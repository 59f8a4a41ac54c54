package org.daldano.androidtv.ui.settings.screen.livetv

import androidx.compose.runtime.Composable

@Composable
fun SettingsLiveTvGuideChannelOrderScreen() {
	TODO("settings screen")
}
