package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable

@Composable
fun SettingsPlaybackRefreshRateSwitchingBehaviorScreen() {
	TODO("settings screen")
}
