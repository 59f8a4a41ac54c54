/*
 * Keeps the two Compose lambdas for person details as object properties, each created once when
 * first accessed and reused afterwards; both pass Jellyseerr as the active navigation button.
 */
package org.daldano.androidtv.ui.jellyseerr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import org.daldano.androidtv.ui.shared.toolbar.LeftSidebarNavigation
import org.daldano.androidtv.ui.shared.toolbar.MainToolbar
import org.daldano.androidtv.ui.shared.toolbar.MainToolbarActiveButton

/**
 * Holds the composable lambdas used by PersonDetailsFragment
 */
object `ComposableSingletons$PersonDetailsFragmentKt` {
    /**
     * The numeric key identifies this lambda to Compose and is not shared with any other lambda in
     * either object.
     */
    internal val mainToolbar = composableLambdaInstance( -1681855445, false,
        @Composable {
            MainToolbar(
                activeButton = MainToolbarActiveButton.Jellyseerr,
            )
        }
    )
    internal val leftSidebarNavigation = composableLambdaInstance( 888447742, false,
        @Composable {
            // Matches mainToolbar's active button, so both navigation forms mark the same entry.
            LeftSidebarNavigation(
                activeButton = MainToolbarActiveButton.Jellyseerr,
            )
        }
    )
}
