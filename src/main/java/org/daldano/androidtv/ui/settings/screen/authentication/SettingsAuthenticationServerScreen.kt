package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable
import java.util.UUID

@Composable
fun SettingsAuthenticationServerScreen(serverId: UUID) {
	TODO("settings screen")
}
