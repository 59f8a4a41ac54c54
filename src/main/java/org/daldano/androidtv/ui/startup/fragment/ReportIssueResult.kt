/*
 * Applies a submitted report's result: success stores the issue number and sets SUCCESS, while
 * failure logs the error, shows its message or a fallback text, and sets ERROR.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import timber.log.Timber

internal fun reportIssueResult(
	result: Result<Int>,
	issueNumber: MutableIntState,
	reportState: MutableState<ReportState>,
	errorMessage: MutableState<String>,
) {
	result.fold(
		onSuccess = { number ->
			issueNumber.intValue = number
			reportState.value = ReportState.SUCCESS
		},
		onFailure = { throwable ->
			Timber.e(throwable, "Failed to submit issue")
			errorMessage.value = throwable.message ?: "Failed to submit report."
			reportState.value = ReportState.ERROR
		},
	)
}
