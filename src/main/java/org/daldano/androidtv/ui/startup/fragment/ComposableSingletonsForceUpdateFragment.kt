/*
 * Holds the text lambdas for the force-update and report-issue screens. Most are RowScope label
 * lambdas for button content slots. Each one reads its text from string resources when composed.
 * Because they are top-level vals, each lambda instance is created once and reused by every
 * caller.
 */
package org.daldano.androidtv.ui.startup.fragment

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.daldano.androidtv.R

/**
 * This label and the report-issue label leave fontWeight at its default. Only the close buttons
 * use medium weight.
 */
internal val forceUpdateReleaseNotesButtonContent: @Composable (RowScope.() -> Unit) = @Composable { Text(text = stringResource(R.string.force_update_release_notes), fontSize = 14.sp) }

internal val forceUpdateReportIssueButtonContent: @Composable (RowScope.() -> Unit) = @Composable { Text(text = stringResource(R.string.force_update_button_report_issue), fontSize = 14.sp) }

internal val forceUpdateCloseButtonContent: @Composable (RowScope.() -> Unit) = @Composable { Text(text = stringResource(R.string.force_update_button_close), fontSize = 14.sp, fontWeight = FontWeight.Medium) }

/**
 * This lambda has no RowScope receiver, so it suits a slot that is not row-scoped. It uses a fixed
 * color instead of a theme color.
 */
internal val reportIssueDetailsHint: @Composable (() -> Unit) = @Composable { Text(text = stringResource(R.string.report_issue_details_hint), color = Color(0xFF606060)) }

/**
 * This label reuses the force_update_button_close string. Editing that resource changes both close
 * buttons.
 */
internal val reportIssueCloseButtonContent: @Composable (RowScope.() -> Unit) = @Composable { Text(text = stringResource(R.string.force_update_button_close), fontSize = 14.sp, fontWeight = FontWeight.Medium) }

internal val reportIssueCancelButtonContent: @Composable (RowScope.() -> Unit) = @Composable { Text(text = stringResource(R.string.report_issue_button_cancel), fontSize = 14.sp) }
