/*
 * Stores two Compose lambdas as object properties, so each is built once on first use and then
 * shared by every caller; both draw navigation with Jellyseerr as the active button.
 */
package org.daldano.androidtv.ui.jellyseerr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.daldano.androidtv.ui.shared.toolbar.LeftSidebarNavigation
import org.daldano.androidtv.ui.shared.toolbar.MainToolbar
import org.daldano.androidtv.ui.shared.toolbar.MainToolbarActiveButton

/**
 * Holds the composable lambdas used by MediaDetailsFragment
 */
object `ComposableSingletons$MediaDetailsFragmentKt` {
    /**
     * The first argument is the Compose key for this lambda and differs from the key of
     * leftSidebarNavigation.
     */
    internal val mainToolbar = composableLambdaInstance( 1527720875, false,
        @Composable {
            MainToolbar(
                activeButton = MainToolbarActiveButton.Jellyseerr,
            )
        }
    )
    internal val leftSidebarNavigation = composableLambdaInstance( 1633188670, false,
        @Composable {
            // Sidebar form of the same navigation, with the same active button.
            LeftSidebarNavigation(
                activeButton = MainToolbarActiveButton.Jellyseerr,
            )
        }
    )
}
