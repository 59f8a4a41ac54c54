package org.daldano.androidtv.ui.base.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A section header: a small overline, a heading and a caption, each optional.
 */
@Composable
fun ListSection(
	modifier: Modifier = Modifier,
	overlineContent: (@Composable () -> Unit)? = null,
	headingContent: (@Composable () -> Unit)? = null,
	captionContent: (@Composable () -> Unit)? = null,
) {
	// Uses the same 12dp by 8dp padding as ListButton, so headers line up with the rows under
	// them.
	Column(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp)) {
		// Each slot gets its own color and size from composition locals, so callers can pass plain
		// Text. A null slot emits nothing and takes no space.
		CompositionLocalProvider(LocalContentColor provides Color(0xFFAAAAAA), LocalTextStyle provides TextStyle(fontSize = 11.sp)) {
			overlineContent?.invoke()
		}
		// The heading is the only bold style here, white at 20sp.
		CompositionLocalProvider(LocalContentColor provides Color.White, LocalTextStyle provides TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)) {
			headingContent?.invoke()
		}
		CompositionLocalProvider(LocalContentColor provides Color(0xFFBBBBBB), LocalTextStyle provides TextStyle(fontSize = 13.sp)) {
			captionContent?.invoke()
		}
	}
}
