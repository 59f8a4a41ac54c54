package org.daldano.androidtv.ui.settings.screen.license

import androidx.compose.runtime.Composable

@Composable
fun SettingsLicensesScreen() {
	TODO("settings screen")
}
