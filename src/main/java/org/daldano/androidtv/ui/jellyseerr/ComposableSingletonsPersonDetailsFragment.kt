package org.daldano.androidtv.ui.jellyseerr

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import org.daldano.androidtv.ui.shared.toolbar.LeftSidebarNavigation
import org.daldano.androidtv.ui.shared.toolbar.MainToolbar
import org.daldano.androidtv.ui.shared.toolbar.MainToolbarActiveButton

/**
 * Holds the composable lambdas used by PersonDetailsFragment
 */
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$PersonDetailsFragmentKt` {
    /**
     * A negative key is valid here because keys are plain Int values. The lambda captures nothing,
     * so one shared instance serves every composition.
     */
    internal val `lambda$_1681855445`: Function2<Composer, Int, Unit> = composableLambdaInstance( -1681855445, false,
        @Composable {
            MainToolbar(
                activeButton = MainToolbarActiveButton.Jellyseerr,
            )
        }
    ) as Function2<Composer, Int, Unit>
    /**
     * This uses the same sidebar content as the media details screen but has its own key, keeping
     * the two groups distinct to the runtime.
     */
    internal val `lambda$888447742`: Function2<Composer, Int, Unit> = composableLambdaInstance( 888447742, false,
        @Composable {
            LeftSidebarNavigation(
                activeButton = MainToolbarActiveButton.Jellyseerr,
            )
        }
    ) as Function2<Composer, Int, Unit>
}
