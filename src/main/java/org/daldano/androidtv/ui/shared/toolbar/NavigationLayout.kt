/*
 * Places the app's navigation according to the user's navbar position preference, read from a
 * Koin-injected UserPreferences. NavigationLayout wraps screen content: with the left position the
 * sidebar is layered over full-size content, and with the top position the toolbar is stacked
 * above it. NavigationOverlay picks the same component but draws only the navigation, leaving its
 * placement to the caller. Both pass the active button and library id through unchanged.
 */
package org.daldano.androidtv.ui.shared.toolbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.NavbarPosition
import org.koin.compose.koinInject
import java.util.UUID

@Composable
fun NavigationLayout(
    activeButton: MainToolbarActiveButton,
    activeLibraryId: UUID? = null,
    content: @Composable () -> Unit,
) {
    val userPreferences = koinInject<UserPreferences>()
    val navbarPosition = userPreferences[UserPreferences.navbarPosition]

    when (navbarPosition) {
        NavbarPosition.LEFT -> {
            // Sidebar is drawn on top of the content
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Content is emitted first because a Box draws later children on top, so reversing
                // these two calls would hide the sidebar under the content.
                content()
                LeftSidebarNavigation(
                    activeButton = activeButton,
                    activeLibraryId = activeLibraryId,
                )
            }
        }
        NavbarPosition.TOP -> {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // In the Column the toolbar comes first, so the content is placed below it rather
                // than underneath it.
                MainToolbar(
                    activeButton = activeButton,
                    activeLibraryId = activeLibraryId,
                )
                content()
            }
        }
    }
}

@Composable
fun NavigationOverlay(
    activeButton: MainToolbarActiveButton,
    activeLibraryId: UUID? = null,
) {
    val userPreferences = koinInject<UserPreferences>()
    val navbarPosition = userPreferences[UserPreferences.navbarPosition]

    when (navbarPosition) {
        NavbarPosition.LEFT -> {
            LeftSidebarNavigation(
                activeButton = activeButton,
                activeLibraryId = activeLibraryId,
            )
        }
        NavbarPosition.TOP -> {
            MainToolbar(
                activeButton = activeButton,
                activeLibraryId = activeLibraryId,
            )
        }
    }
}
