package org.daldano.androidtv.ui.settings.screen.license

import androidx.compose.runtime.Composable

@Composable
fun SettingsLicenseScreen(artifactId: String) {
	TODO("settings screen")
}
