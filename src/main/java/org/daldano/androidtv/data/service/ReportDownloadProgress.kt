/*
 * Reports a finished download by passing the file's length as both the downloaded and the total
 * bytes.
 */
package org.daldano.androidtv.data.service

import java.io.File

internal suspend fun reportDownloadProgress(
    onProgress: (downloadedBytes: Long, totalBytes: Long) -> Unit,
    apkFile: File,
) {
    val fileSize = apkFile.length()
    onProgress(fileSize, fileSize)
}
