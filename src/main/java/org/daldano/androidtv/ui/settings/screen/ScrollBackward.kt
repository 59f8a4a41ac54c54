/*
 * Suspends while animating the scroll state 200 pixels back toward its start.
 */
package org.daldano.androidtv.ui.settings.screen

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.animateScrollBy

private suspend fun scrollBackward(state: ScrollState) {
    state.animateScrollBy(-200f)
}
