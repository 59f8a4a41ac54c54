package org.daldano.androidtv.ui.settings.screen.library

import androidx.compose.runtime.Composable
import java.util.UUID

@Composable
fun SettingsLibrariesDisplayScreen(itemId: UUID, displayPreferencesId: String, serverId: UUID, userId: UUID) {
	TODO("settings screen")
}
