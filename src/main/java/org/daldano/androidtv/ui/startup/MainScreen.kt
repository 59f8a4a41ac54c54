package org.daldano.androidtv.ui.startup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.ui.settings.SettingsHost
import org.daldano.androidtv.ui.shared.toolbar.MainToolbarActiveButton
import org.daldano.androidtv.ui.shared.toolbar.NavigationLayout
import org.koin.compose.koinInject

/**
 * The main screen: the navigation around the current destination's title; the settings destination
 * opens the settings over it. Back returns to the previous destination and leaves the app from the
 * first one.
 */
@Composable
fun MainScreen(activity: FragmentActivity) {
	// collectAsState recomposes the screen on every destination change.
	val navigationRepository = koinInject<NavigationRepository>()
	val destination by navigationRepository.currentDestination.collectAsState()
	// goBack returns false when there is no earlier destination, so back then finishes the
	// activity.
	BackHandler { if (!navigationRepository.goBack()) activity.finish() }
	// Any name not listed here highlights no toolbar button.
	val activeButton = when (destination.name) {
		"home" -> MainToolbarActiveButton.Home
		"libraryBrowser", "userView" -> MainToolbarActiveButton.Library
		"genres" -> MainToolbarActiveButton.Genres
		"favorites" -> MainToolbarActiveButton.Favorites
		"jellyseerr" -> MainToolbarActiveButton.Jellyseerr
		"settings" -> MainToolbarActiveButton.Settings
		else -> MainToolbarActiveButton.None
	}
	// Only a UUID libraryId marks a library button active; a missing or differently typed one
	// gives null.
	NavigationLayout(activeButton = activeButton, activeLibraryId = destination.arguments["libraryId"] as? UUID) {
		// Centred, so the sidebar drawn over the content doesn't hide it.
		Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			// A null subtitle is dropped, so the title shows alone with no trailing separator;
			// otherwise it reads "title: subtitle".
			Text(listOfNotNull(stringResource(destination.titleRes), destination.subtitle).joinToString(": "))
		}
	}
	// The settings draw over the main content rather than replacing it; dismissing goes back, like
	// the back key.
	SettingsHost(visible = destination == Destinations.settings, onDismissRequest = { navigationRepository.goBack() })
}
