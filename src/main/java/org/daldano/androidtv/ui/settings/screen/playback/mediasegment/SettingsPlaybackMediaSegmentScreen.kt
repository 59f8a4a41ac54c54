package org.daldano.androidtv.ui.settings.screen.playback.mediasegment

import androidx.compose.runtime.Composable
import org.daldano.sdk.model.api.MediaSegmentType

@Composable
fun SettingsPlaybackMediaSegmentScreen(segmentType: MediaSegmentType) {
	TODO("settings screen")
}
