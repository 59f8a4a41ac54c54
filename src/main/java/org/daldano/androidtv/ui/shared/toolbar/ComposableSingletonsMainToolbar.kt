/*
 * Keeps a shared composable lambda that fills a row-based toolbar slot.
 */
package org.daldano.androidtv.ui.shared.toolbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import org.daldano.androidtv.ui.NowPlayingComposable

object ComposableSingletonsMainToolbar {

    /**
     * The focus callback is empty, so focus changes here are ignored.
     */
    val nowPlayingButton: @Composable RowScope.() -> Unit = { NowPlayingComposable(onFocusableChange = {}) }

}
