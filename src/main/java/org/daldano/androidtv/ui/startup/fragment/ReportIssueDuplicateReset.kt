/*
 * Stores an existing issue number as the duplicate and returns the report state to IDLE.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal fun reportIssueDuplicateReset(
    existing: Int?,
    duplicateNumber: MutableIntState,
    reportState: MutableState<ReportState>,
) {
    // Existing must not be null here, since the non-null assertion throws NullPointerException
    // otherwise.
    duplicateNumber.intValue = existing!!
    reportState.value = ReportState.IDLE
}
