package org.daldano.androidtv.ui.startup.fragment

import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import org.daldano.androidtv.R
import org.daldano.androidtv.data.service.UpdateCheckerService
import org.daldano.androidtv.data.service.checkForUpdateResult
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.daldano.androidtv.ui.settings.screen.ReportIssueForm
import org.koin.compose.koinInject

/**
 * At start: checks for an update and shows the force-update screen for a newer release marked
 * forced, which can't be passed: closing it closes the app. Otherwise calls [onContinue].
 */
@Composable
fun StartupUpdateCheck(activity: FragmentActivity, onContinue: () -> Unit) {
	val updateCheckerService = koinInject<UpdateCheckerService>()
	val userPreferences = koinInject<UserPreferences>()
	// Null until a forced update is found; the screen is shown only then.
	var forcedUpdate by remember { mutableStateOf<UpdateCheckerService.UpdateInfo?>(null) }
	// Runs once each time this enters composition.
	LaunchedEffect(Unit) {
		val updateInfo = updateCheckerService.checkForUpdateResult(
			forceRefresh = false,
			includePrereleases = userPreferences[UserPreferences.updateBetaChannel],
		).getOrNull()
		// A failed check, no update, an older release or one not marked forced all continue to the
		// main screen.
		if (updateInfo != null && updateInfo.isNewer && updateInfo.isForce) forcedUpdate = updateInfo else onContinue()
	}
	// Closing here finishes the activity, so a forced update can't be passed.
	forcedUpdate?.let { ForceUpdateScreenContent(activity, it, onClose = activity::finish) }
}

/**
 * Shows the force-update screen for [updateInfo] over [activity]; its close button returns.
 */
fun showForceUpdateScreen(activity: FragmentActivity, updateInfo: UpdateCheckerService.UpdateInfo) {
	// Unlike the startup check, closing only dismisses the dialog and leaves the app running.
	val dialog = AppCompatDialog(activity, R.style.Theme_Jellyfin)
	dialog.setContentView(ComposeView(activity).apply {
		setContent { JellyfinTheme { ForceUpdateScreenContent(activity, updateInfo, onClose = dialog::dismiss) } }
	})
	dialog.show()
}

/**
 * Opens the issue report form over [activity] (the settings screen's form, as a dialog).
 */
fun showReportIssueDialog(activity: FragmentActivity) {
	// A plain AppCompat dialog theme, not the app theme used for the force-update screen.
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
