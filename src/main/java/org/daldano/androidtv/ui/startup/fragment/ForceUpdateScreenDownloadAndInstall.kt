/*
 * Runs a suspendable download-and-install callback and copies its byte progress into Compose
 * state. It moves the update state from DOWNLOADING to VERIFYING once all bytes arrive.
 * Afterwards, on the main thread, it sets INSTALLING or FAILED from the callback's result.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun forceUpdateScreenDownloadAndInstall(
    onDownloadAndInstall: suspend ((Long, Long) -> Unit) -> Boolean,
    downloadedBytes: MutableLongState,
    totalBytes: MutableLongState,
    state: MutableState<UpdateState>,
) {
    val success = onDownloadAndInstall { downloaded, total ->
        downloadedBytes.longValue = downloaded
        totalBytes.longValue = total
        // Only a known total counts: with 1000 of 1000 bytes while DOWNLOADING, the state switches
        // to VERIFYING, but a total of 0 never switches it, and any other state is left unchanged.
        if (total > 0 && downloaded >= total && state.value == UpdateState.DOWNLOADING) {
            state.value = UpdateState.VERIFYING
        }
    }
    // The final state write runs on the main dispatcher, whatever dispatcher the download resumed
    // on.
    withContext(Dispatchers.Main) {
        forceUpdateScreenInstallResult(success, state)
    }
}
