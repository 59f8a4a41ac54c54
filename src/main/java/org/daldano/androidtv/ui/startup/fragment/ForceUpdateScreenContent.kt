/*
 * Builds the full-screen force-update page from an UpdateInfo. It shows a header with an optional
 * beta badge, lines for the two versions, the size and the date, optional scrollable release
 * notes, a status line and a row of actions. The status and the byte counters are local remembered
 * state. They go to forceUpdateScreenDownloadAndInstall together with a call to
 * UpdateCheckerService.downloadAndInstall, run in this screen's coroutine scope. The status text
 * and the install button's enabled flag are read from the same state.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.launch
import org.daldano.androidtv.BuildConfig
import org.daldano.androidtv.R
import org.daldano.androidtv.data.service.UpdateCheckerService
import org.daldano.androidtv.ui.base.Text
import org.koin.compose.koinInject

/**
 * The force-update screen: the installed and the new version, size, release date and notes, and
 * download & install with its progress. [onClose] leaves it.
 */
@Composable
internal fun ForceUpdateScreenContent(activity: FragmentActivity, updateInfo: UpdateCheckerService.UpdateInfo, onClose: () -> Unit) {
	val updateCheckerService = koinInject<UpdateCheckerService>()
	val scope = rememberCoroutineScope()
	// Kept as a MutableState object rather than a delegate, so the same object can be handed to
	// the download helper.
	val state = remember { mutableStateOf(UpdateState.IDLE) }
	// Byte counters for the progress line; totalBytes starts at 0, which the percent calculation
	// guards against.
	val downloadedBytes = remember { mutableLongStateOf(0) }
	val totalBytes = remember { mutableLongStateOf(0) }
	val notesScroll = rememberScrollState()
	var showNotes by remember { mutableStateOf(false) }

	Column(
		modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(48.dp),
		verticalArrangement = Arrangement.spacedBy(12.dp),
	) {
		Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
			Text(stringResource(R.string.force_update_title))
			if (updateInfo.isPrerelease) Text(stringResource(R.string.force_update_beta_badge))
		}
		Text(stringResource(R.string.force_update_message))
		// fileSize / 1048576.0 gives mebibytes, so 52428800 bytes is passed as 50.0.
		// substringBefore('T') keeps the date part of a timestamp, or the whole string when it has
		// no 'T'.
		listOf(
			R.string.force_update_label_current_version to stringResource(R.string.force_update_version_display, BuildConfig.VERSION_NAME),
			R.string.force_update_label_new_version to stringResource(R.string.force_update_version_display, updateInfo.versionName),
			R.string.force_update_label_size to stringResource(R.string.force_update_size, updateInfo.fileSize / 1048576.0),
			R.string.force_update_label_released to updateInfo.publishedAt.substringBefore('T'),
		).forEach { (label, value) -> Text("${stringResource(label)}: $value") }

		if (showNotes) Text(
			text = updateInfo.releaseNotes,
			// Takes the room left above the buttons; up and down scroll the notes while they can, then
			// move the focus on.
			modifier = Modifier.weight(1f, fill = false).focusable().onKeyEvent { event ->
				val scroll: (suspend (ScrollState) -> Unit)? = when {
					// Only key-down moves the notes; every other event type falls through as
					// unhandled.
					event.type != KeyEventType.KeyDown -> null
					// Scrolls only while more notes lie below. At the end the key is left
					// unhandled, so focus moves on to the buttons.
					event.key == Key.DirectionDown && notesScroll.canScrollForward -> ::releaseNotesScrollDown
					event.key == Key.DirectionUp && notesScroll.canScrollBackward -> ::releaseNotesScrollUp
					else -> null
				}
				// Reports the key as consumed only when a scroll was launched; otherwise it goes
				// on to focus navigation.
				scroll?.let { scope.launch { it(notesScroll) } } != null
			}.verticalScroll(notesScroll),
		)

		// Gives the status text, or null when IDLE, so nothing is shown.
		when (state.value) {
			UpdateState.IDLE -> null
			// Percent is downloaded × 100 / total, with total raised to at least 1 so a size of 0
			// can't divide by zero. For example, 3000000 of 12000000 bytes shows 25.
			UpdateState.DOWNLOADING -> stringResource(R.string.force_update_downloading) + " " +
				stringResource(R.string.force_update_download_progress, (downloadedBytes.longValue * 100 / totalBytes.longValue.coerceAtLeast(1)).toInt())
			UpdateState.VERIFYING -> stringResource(R.string.force_update_verifying)
			UpdateState.INSTALLING -> stringResource(R.string.force_update_installing)
			UpdateState.FAILED -> stringResource(R.string.force_update_download_failed)
		}?.let { Text(it) }

		Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
			// Enabled only in IDLE or FAILED, so a failed download can be retried. Setting
			// DOWNLOADING before the launch disables the button on the next recomposition.
			Button(
				onClick = {
					state.value = UpdateState.DOWNLOADING
					scope.launch {
						forceUpdateScreenDownloadAndInstall({ updateCheckerService.downloadAndInstall(updateInfo, it) }, downloadedBytes, totalBytes, state)
					}
				},
				enabled = state.value == UpdateState.IDLE || state.value == UpdateState.FAILED,
			) { Text(stringResource(R.string.force_update_button)) }
			OutlinedButton(onClick = { showNotes = !showNotes }, content = forceUpdateReleaseNotesButtonContent)
			// Opens the report form as its own dialog over the activity and leaves this screen as
			// it is.
			OutlinedButton(onClick = { showReportIssueDialog(activity) }, content = forceUpdateReportIssueButtonContent)
			// onClose is activity::finish from StartupUpdateCheck and dialog::dismiss from
			// showForceUpdateScreen, so it either quits the app or only closes the dialog.
			OutlinedButton(onClick = onClose, content = forceUpdateCloseButtonContent)
		}
	}
}
