/*
 * A lazy column that fills its space, with 12 dp of padding above and below and 8 dp at the sides,
 * that settings screens put their rows in. The caller's modifier comes first, and fillMaxSize is
 * added after it.
 */
package org.daldano.androidtv.ui.settings.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun SettingsColumn(
	modifier: Modifier = Modifier,
	content: LazyListScope.() -> Unit,
) {
	LazyColumn(
		modifier = modifier.fillMaxSize(),
		contentPadding = PaddingValues(vertical = 12.dp, horizontal = 8.dp),
		content = content,
	)
}
