/*
 * Shows a crash report kept from the previous run and lets the user send it through
 * IssueReporterService or put it off. Either choice ends in finish, which calls clearCrashReport
 * before onDone. With no report, onDone is called straight away.
 */
package org.daldano.androidtv.ui.startup.fragment

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.daldano.androidtv.BuildConfig
import org.daldano.androidtv.R
import org.daldano.androidtv.data.service.AppLogCollector
import org.daldano.androidtv.data.service.IssueReporterService
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListSection
import org.koin.compose.koinInject

/**
 * Offers the crash report kept from the last run; calls [onDone] when there is none, or once the
 * user sent or dropped it.
 */
@Composable
fun CrashReportScreen(activity: FragmentActivity, onDone: () -> Unit) {
	val appLogCollector = koinInject<AppLogCollector>()
	val issueReporterService = koinInject<IssueReporterService>()
	val scope = rememberCoroutineScope()
	// Read once and remembered, so recompositions don't fetch it again and the send button keeps
	// the same report.
	val report = remember { appLogCollector.getCrashReport() }
	if (report == null) {
		// onDone changes the caller's state, so it runs from LaunchedEffect after composition
		// rather than during it; StartupActivity then moves on to the update check.
		LaunchedEffect(Unit) { onDone() }
		return
	}

	// Both buttons end here, so the stored report is already cleared when the next stage starts.
	fun finish() {
		appLogCollector.clearCrashReport()
		onDone()
	}

	Column(modifier = Modifier.padding(48.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
		ListSection(
			headingContent = { Text(stringResource(R.string.crash_report_title)) },
			captionContent = { Text(stringResource(R.string.crash_report_subtitle)) },
		)
		Text(stringResource(R.string.crash_report_message))
		Text(stringResource(R.string.crash_report_privacy_notice))
		Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
			Button(
				onClick = {
					scope.launch(Dispatchers.Main) {
						// The report holds its own log lines (when allowed), so no others go with it.
						val result = issueReporterService.submitIssue(IssueReporterService.IssueCategory.CRASH, report, BuildConfig.VERSION_NAME, logs = null)
						Toast.makeText(activity, if (result.isSuccess) R.string.crash_report_submitted_success else R.string.crash_report_submitted_failure, Toast.LENGTH_SHORT).show()
						finish()
					}
				},
				content = crashReportSendButtonContent,
			)
			// "Not now" also goes through finish, so the report is cleared without being sent.
			OutlinedButton(onClick = ::finish, content = crashReportNotNowButtonContent)
		}
	}
}
