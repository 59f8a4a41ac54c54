package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity

/**
 * Offers the crash report kept from the last run; calls [onDone] when there is none, or once the
 * user sent or dropped it.
 */
@Composable
fun CrashReportScreen(activity: FragmentActivity, onDone: () -> Unit) {
	// Placeholder until the crash report issue: no report is kept yet.
	LaunchedEffect(Unit) { onDone() }
}
