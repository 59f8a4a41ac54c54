/*
 * Suspends while animating the scroll state 200 pixels forward toward its end.
 */
package org.daldano.androidtv.ui.settings.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

private suspend fun scrollForward(state: ScrollState) {
    state.animateScrollBy(200f)
}
