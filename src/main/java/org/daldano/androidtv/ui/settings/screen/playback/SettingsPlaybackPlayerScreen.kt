package org.daldano.androidtv.ui.settings.screen.playback

import androidx.compose.runtime.Composable

@Composable
fun SettingsPlaybackPlayerScreen() {
	TODO("settings screen")
}
