/*
 * Holds the label lambdas for the crash-report dialog buttons. Each one renders a string resource
 * as 14sp medium-weight text with a RowScope receiver, so it can be passed straight into a
 * button's content slot.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.daldano.androidtv.R

internal val crashReportNotNowButtonContent: @Composable (RowScope.() -> Unit) = @Composable { Text(text = stringResource(R.string.crash_report_not_now), fontSize = 14.sp, fontWeight = FontWeight.Medium) }

/**
 * The styling matches the not-now label, so the two buttons read alike.
 */
internal val crashReportSendButtonContent: @Composable (RowScope.() -> Unit) = @Composable { Text(text = stringResource(R.string.crash_report_send), fontSize = 14.sp, fontWeight = FontWeight.Medium) }
