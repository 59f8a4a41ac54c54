package org.daldano.androidtv.ui.settings.screen.playback.nextup

import androidx.compose.runtime.Composable

@Composable
fun SettingsPlaybackNextUpBehaviorScreen() {
	TODO("settings screen")
}
