/*
 * Hands a toolbar quick-shuffle request, with its context, straight to
 * ShuffleManager.quickShuffle.
 */
package org.daldano.androidtv.ui.shared.toolbar

import android.content.Context
import org.daldano.androidtv.ui.shuffle.ShuffleManager

suspend fun quickShuffleFromToolbar(shuffleManager: ShuffleManager, context: Context) {
	shuffleManager.quickShuffle(context)
}
