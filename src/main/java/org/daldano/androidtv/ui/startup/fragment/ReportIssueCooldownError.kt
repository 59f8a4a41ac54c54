/*
 * Shows a cooldown message and sets the report state to ERROR; the cooldown is split into minutes
 * and seconds, so 125 gives 2 and 5.
 */
package org.daldano.androidtv.ui.startup.fragment

import android.content.Context
import androidx.compose.runtime.MutableState
import org.daldano.androidtv.R

internal fun reportIssueCooldownError(
    context: Context,
    cooldown: Long,
    errorMessage: MutableState<String>,
    reportState: MutableState<ReportState>,
) {
    val minutes = cooldown / 60
    val seconds = cooldown % 60
    errorMessage.value = context.getString(R.string.report_issue_cooldown, minutes, seconds)
    reportState.value = ReportState.ERROR
}
