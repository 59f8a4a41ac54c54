/*
 * Passes the running byte count, read at call time, and the content length to the callback.
 */
package org.daldano.androidtv.data.service

internal suspend fun reportTotalBytesProgress(
    onProgress: (downloadedBytes: Long, totalBytes: Long) -> Unit,
    totalBytesRead: () -> Long,
    contentLength: Long,
) {
    onProgress(totalBytesRead(), contentLength)
}
