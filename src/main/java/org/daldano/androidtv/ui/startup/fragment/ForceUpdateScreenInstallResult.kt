/*
 * Maps the download-and-install outcome to the next update state: true gives INSTALLING, and false
 * gives FAILED.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.runtime.MutableState

internal fun forceUpdateScreenInstallResult(
    success: Boolean,
    state: MutableState<UpdateState>,
) {
    state.value = if (success) UpdateState.INSTALLING else UpdateState.FAILED
}
