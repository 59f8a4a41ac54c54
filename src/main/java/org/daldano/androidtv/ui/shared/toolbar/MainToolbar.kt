package org.daldano.androidtv.ui.shared.toolbar

import androidx.compose.runtime.Composable
import java.util.UUID

enum class MainToolbarActiveButton { Home, Library, Shuffle, Genres, Favorites, Jellyseerr, Settings, None }

@Composable
fun MainToolbar(activeButton: MainToolbarActiveButton, activeLibraryId: UUID? = null) {
	TODO("navigation issue")
}

@Composable
fun LeftSidebarNavigation(activeButton: MainToolbarActiveButton, activeLibraryId: UUID? = null) {
	TODO("navigation issue")
}

@Composable
fun Logo() {
	TODO("navigation issue")
}

@Composable
fun ToolbarClock() {
	TODO("navigation issue")
}
