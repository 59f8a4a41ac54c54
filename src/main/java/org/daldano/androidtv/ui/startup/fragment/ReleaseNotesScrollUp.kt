/*
 * Animates the release notes scroll upward by 200 pixels, since the negative offset reverses the
 * direction.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

internal suspend fun releaseNotesScrollUp(scrollState: ScrollState) {
    scrollState.animateScrollBy(-200f)
}
