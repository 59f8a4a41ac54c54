/*
 * Submits an issue report from a suspending call and writes the outcome into Compose state holders
 * that the caller passes in. submit() first checks the service's cooldown, then may look for a
 * duplicate in the selected category, and only then sends the report. Each step that stops or
 * finishes hands its result to a helper that runs on the main dispatcher.
 */
package org.daldano.androidtv.ui.startup.fragment

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.enums.EnumEntries
import org.daldano.androidtv.data.service.IssueReporterService

internal class ReportIssueSubmission(
	private val issueReporterService: IssueReporterService,
	private val categories: EnumEntries<IssueReporterService.IssueCategory>,
	private val updateVersion: String,
	private val reportContext: Context,
	private val errorMessage: MutableState<String>,
	private val reportState: MutableState<ReportState>,
	private val duplicateNumber: MutableIntState,
	private val selectedCategory: MutableIntState,
	private val description: MutableState<String>,
	private val issueNumber: MutableIntState,
) {
	suspend fun submit() {
		val remaining = issueReporterService.getCooldownRemaining()
		// A positive remainder ends the call before any duplicate search or submission.
		if (remaining > 0) {
			withContext(Dispatchers.Main) { reportIssueCooldownError(reportContext, remaining, errorMessage, reportState) }
			return
		}

		// Only look for an existing matching issue if none has been shown yet
		if (duplicateNumber.intValue == 0) {
			// selectedCategory is used as an index into categories, so it must stay within the
			// entries' range.
			val category = categories[selectedCategory.intValue]
			val match = issueReporterService.findDuplicate(category)
			if (match != null) {
				withContext(Dispatchers.Main) { reportIssueDuplicateReset(match, duplicateNumber, reportState) }
				return
			}
		}

		val category = categories[selectedCategory.intValue]
		val result = issueReporterService.submitIssue(
			category,
			description.value,
			updateVersion,
		)

		withContext(Dispatchers.Main) { reportIssueResult(result, issueNumber, reportState, errorMessage) }
	}
}
