/*
 * A disposable effect result that, when disposed, removes the given observer from the owner's
 * lifecycle, undoing an earlier registration.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

private class ForceUpdateScreenObserverDisposable(
	private val lifecycleOwner: LifecycleOwner,
	private val observer: LifecycleEventObserver,
) : DisposableEffectResult {
	override fun dispose() {
		lifecycleOwner.lifecycle.removeObserver(observer)
	}
}
