package org.daldano.androidtv.ui.settings.screen.playback.mediasegment

import androidx.compose.runtime.Composable

@Composable
fun SettingsPlaybackMediaSegmentsScreen() {
	TODO("settings screen")
}
