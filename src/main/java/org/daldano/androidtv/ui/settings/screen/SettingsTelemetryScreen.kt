/*
 * Shows two crash report toggles bound to user preferences through remembered delegates, so each
 * click writes its preference and the screen recomposes with the new value. Each caption is picked
 * from its toggle's current value. The logs toggle is enabled only while crash reports are on.
 */
package org.daldano.androidtv.ui.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * Crash reports, and whether they carry the logs; the captions tell the current state.
 */
@Composable
fun SettingsTelemetryScreen() {
	val userPreferences = koinInject<UserPreferences>()
	var crashReportEnabled by rememberPreference(userPreferences, UserPreferences.crashReportEnabled)
	var includeLogs by rememberPreference(userPreferences, UserPreferences.crashReportIncludeLogs)

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.pref_telemetry_category)) },
				captionContent = { Text(stringResource(R.string.pref_telemetry_description)) },
			)
		}
		// Turning reports off leaves the stored includeLogs value untouched and only disables the
		// row below, so the saved logs choice is back in force when reports are turned on again.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_crash_reports)) },
				captionContent = { Text(stringResource(if (crashReportEnabled) R.string.pref_crash_reports_enabled else R.string.pref_crash_reports_disabled)) },
				trailingContent = { Checkbox(checked = crashReportEnabled) },
				onClick = { crashReportEnabled = !crashReportEnabled },
			)
		}
		// Enabled follows crashReportEnabled, so the logs choice can be changed only while crash
		// reports are on.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_crash_report_logs)) },
				captionContent = { Text(stringResource(if (includeLogs) R.string.pref_crash_report_logs_enabled else R.string.pref_crash_report_logs_disabled)) },
				trailingContent = { Checkbox(checked = includeLogs) },
				enabled = crashReportEnabled,
				onClick = { includeLogs = !includeLogs },
			)
		}
	}
}
