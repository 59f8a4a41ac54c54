/*
 * Animates the release notes scroll downward by 200 pixels on each call.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

internal suspend fun releaseNotesScrollDown(scrollState: ScrollState) {
    scrollState.animateScrollBy(200f)
}
