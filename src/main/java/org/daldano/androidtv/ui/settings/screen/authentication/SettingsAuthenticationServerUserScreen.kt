package org.daldano.androidtv.ui.settings.screen.authentication

import androidx.compose.runtime.Composable
import java.util.UUID

@Composable
fun SettingsAuthenticationServerUserScreen(serverId: UUID, userId: UUID) {
	TODO("settings screen")
}
