/*
 * Keeps the report issue text as composable lambdas stored once in object fields, so every caller
 * shares the same lambda instances; the header item nests the title and subtitle lambdas inside a
 * list section.
 */
package org.daldano.androidtv.ui.settings.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListSection

// Static composable content used by the report issue settings screen
object ComposableSingletonsSettingsReportIssueScreen {
    internal val titleLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.report_issue_title))
    }
    internal val subtitleLambda: @Composable () -> Unit = {
        Text(text = stringResource(id = R.string.report_issue_subtitle))
    }
    /**
     * Its receiver is LazyItemScope, so it fits only where a lazy list item body is expected.
     */
    internal val headerItemLambda: @Composable LazyItemScope.() -> Unit = {
        ListSection(headingContent = titleLambda, captionContent = subtitleLambda)
    }
    /**
     * Calls the Material 3 Text, not the base Text used above, with a fixed color literal, so the
     * hint ignores the theme's text color.
     */
    internal val detailsHintLambda: @Composable () -> Unit = {
        androidx.compose.material3.Text(text = stringResource(id = R.string.report_issue_details_hint), color = Color(0xFF606060))
    }
}
