/*
 * Forwards a sidebar quick-shuffle request to the shuffle manager and suspends until quickShuffle
 * returns.
 */
package org.daldano.androidtv.ui.shared.toolbar

import android.content.Context
import org.daldano.androidtv.ui.shuffle.ShuffleManager

internal suspend fun quickShuffleFromSidebar(shuffleManager: ShuffleManager, context: Context) {
	shuffleManager.quickShuffle(context)
}
