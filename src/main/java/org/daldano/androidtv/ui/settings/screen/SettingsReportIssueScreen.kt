/*
 * Renders an issue report form whose state lives in remembered Compose holders created here. The
 * holders are handed once to a ReportIssueSubmission, which is built on first composition and
 * shares those same holders. Until the state is SUCCESS, the form shows the category picker,
 * details field and submit row; after that it shows a confirmation with a reset button. The submit
 * click sets SUBMITTING before it launches submit on the composition's scope, which disables the
 * button until the state changes. The settings entry point passes its own hint and no close
 * action, so no close button is drawn there.
 */
package org.daldano.androidtv.ui.settings.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import org.daldano.androidtv.BuildConfig
import org.daldano.androidtv.R
import org.daldano.androidtv.data.service.IssueReporterService
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.androidtv.ui.startup.fragment.ReportIssueSubmission
import org.daldano.androidtv.ui.startup.fragment.ReportState
import org.daldano.androidtv.ui.startup.fragment.reportIssueCancelButtonContent
import org.daldano.androidtv.ui.startup.fragment.reportIssueCloseButtonContent
import org.koin.compose.koinInject

/**
 * Settings route variant: it passes no onClose, so the form has no cancel or close button.
 */
@Composable
fun SettingsReportIssueScreen() = ReportIssueForm(ComposableSingletonsSettingsReportIssueScreen.detailsHintLambda)

/**
 * The issue report form: category, details and submit, then the outcome. In a dialog, [onClose]
 * adds a button that cancels, or closes once sent.
 */
@Composable
internal fun ReportIssueForm(detailsHint: @Composable () -> Unit, onClose: (() -> Unit)? = null) {
	val context = LocalContext.current
	val issueReporterService = koinInject<IssueReporterService>()
	val scope = rememberCoroutineScope()
	val categories = IssueReporterService.IssueCategory.entries
	val errorMessage = remember { mutableStateOf("") }
	val reportState = remember { mutableStateOf(ReportState.IDLE) }
	// Zero means no duplicate was reported; the warning below shows only for a non-zero number.
	val duplicateNumber = remember { mutableIntStateOf(0) }
	// Index into categories; the default of zero selects the first entry.
	val selectedCategory = remember { mutableIntStateOf(0) }
	val description = remember { mutableStateOf("") }
	val issueNumber = remember { mutableIntStateOf(0) }
	// A remember with no keys creates the submission once, keeping the first context and service
	// it is given. It receives the holders themselves, not their current values, so its writes
	// show up here on the next recomposition.
	val submission = remember {
		ReportIssueSubmission(issueReporterService, categories, BuildConfig.VERSION_NAME, context, errorMessage, reportState, duplicateNumber, selectedCategory, description, issueNumber)
	}

	SettingsColumn {
		item(content = ComposableSingletonsSettingsReportIssueScreen.headerItemLambda)

		// Only SUCCESS swaps the form for the confirmation. Every other state keeps the form, and
		// ERROR adds a message under it.
		if (reportState.value == ReportState.SUCCESS) {
			item {
				ListSection(
					headingContent = { Text(stringResource(R.string.report_issue_submitted_title)) },
					captionContent = { Text(stringResource(R.string.report_issue_submitted_message, issueNumber.intValue)) },
				)
				Text(stringResource(R.string.report_issue_thanks), Modifier.padding(12.dp))
				// Submit another clears the details and the duplicate number and returns to IDLE.
				// It keeps the chosen category and the last issue number.
				ListButton(
					headingContent = { Text(stringResource(R.string.report_issue_button_submit_another)) },
					onClick = {
						description.value = ""
						duplicateNumber.intValue = 0
						reportState.value = ReportState.IDLE
					},
				)
			}
		} else {
			item { ListSection(overlineContent = { Text(stringResource(R.string.report_issue_category_label)) }) }
			// One row per category. The checkbox is checked on the row whose index equals
			// selectedCategory, so exactly one row is checked while that index is in range.
			categories.forEachIndexed { index, category ->
				item {
					ListButton(
						headingContent = { Text(category.name) },
						trailingContent = { Checkbox(checked = selectedCategory.intValue == index) },
						onClick = { selectedCategory.intValue = index },
					)
				}
			}
			item {
				ListSection(overlineContent = { Text(stringResource(R.string.report_issue_details_label)) })
				OutlinedTextField(
					value = description.value,
					onValueChange = { description.value = it },
					placeholder = detailsHint,
					minLines = 3,
					modifier = Modifier.fillMaxWidth().padding(12.dp),
				)
				Text(stringResource(R.string.report_issue_device_info_note), Modifier.padding(horizontal = 12.dp))
				if (duplicateNumber.intValue != 0) Text(stringResource(R.string.report_issue_duplicate_warning, duplicateNumber.intValue), Modifier.padding(12.dp))
				// An ERROR with an empty errorMessage falls back to the default error text.
				if (reportState.value == ReportState.ERROR) Text(errorMessage.value.ifEmpty { stringResource(R.string.report_issue_error_default) }, Modifier.padding(12.dp))
				// While SUBMITTING, the button is disabled and relabelled, which blocks a second
				// launch until the state leaves SUBMITTING.
				val submitting = reportState.value == ReportState.SUBMITTING
				ListButton(
					headingContent = { Text(stringResource(if (submitting) R.string.report_issue_button_submitting else R.string.report_issue_button_submit)) },
					enabled = !submitting,
					onClick = {
						reportState.value = ReportState.SUBMITTING
						scope.launch { submission.submit() }
					},
				)
			}
		}

		// The close button appears only when a close action is given. Its content becomes the
		// close variant once the report has succeeded and stays the cancel variant otherwise.
		if (onClose != null) item {
			OutlinedButton(
				onClick = onClose,
				modifier = Modifier.padding(12.dp),
				content = if (reportState.value == ReportState.SUCCESS) reportIssueCloseButtonContent else reportIssueCancelButtonContent,
			)
		}
	}
}
