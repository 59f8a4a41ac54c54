/*
 * Returned from a Compose DisposableEffect, it detaches the given observer from the owner's
 * lifecycle when the effect is disposed.
 */
package org.daldano.androidtv.ui.settings.screen

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

// Helper class to manage lifecycle observer disposal
class LifecycleObserverDisposal(
        private val lifecycleOwner: LifecycleOwner,
        private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() {
        // After removal the observer receives no further lifecycle events.
        lifecycleOwner.lifecycle.removeObserver(observer)
    }
}
