package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable

@Composable
fun SettingsVoidStreamMdblistApiKeyScreen() {
	TODO("settings screen")
}
