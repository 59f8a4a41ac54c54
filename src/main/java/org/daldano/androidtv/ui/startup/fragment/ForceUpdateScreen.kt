package org.daldano.androidtv.ui.startup.fragment

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import org.daldano.androidtv.data.service.UpdateCheckerService
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.daldano.androidtv.ui.settings.screen.ReportIssueForm

/**
 * At start: checks for an update and shows the force-update screen for a newer release marked
 * forced; otherwise calls [onContinue].
 */
@Composable
fun StartupUpdateCheck(activity: FragmentActivity, onContinue: () -> Unit) {
	// Placeholder until the update issue.
	LaunchedEffect(Unit) { onContinue() }
}

/**
 * Shows the force-update screen for [updateInfo] over [activity]; its close button returns.
 */
fun showForceUpdateScreen(activity: FragmentActivity, updateInfo: UpdateCheckerService.UpdateInfo) {
	TODO("update issue")
}

/**
 * Opens the issue report form over [activity] (the settings screen's form, as a dialog).
 */
fun showReportIssueDialog(activity: FragmentActivity) {
	val dialog = AppCompatDialog(activity, androidx.appcompat.R.style.Theme_AppCompat_Dialog)
	dialog.setContentView(ComposeView(activity).apply {
		setContent {
			JellyfinTheme {
				ReportIssueForm(reportIssueDetailsHint, onClose = dialog::dismiss)
			}
		}
	})
	dialog.show()
}
