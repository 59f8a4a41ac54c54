/*
 * Wraps ListSection to draw a plain text heading, with no caption or overline.
 */
package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.runtime.Composable
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListSection

@Composable
fun CategoryHeader(text: String) {
	ListSection(headingContent = { Text(text) })
}
