/*
 * Builds one clickable row from optional slots: leading content, a column holding the heading and
 * caption, then trailing content. The clickable's interaction source reports focus, and that
 * focused flag drives both the row background and the content color every slot inherits through
 * LocalContentColor.
 */
package org.daldano.androidtv.ui.base.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * A focusable list row. The click handler may be given as [onClick] or [onSelect], and the text
 * under the heading as [supportingContent] or [captionContent]: the screens use both names.
 * Focused rows are light with dark text, disabled rows are grey and can't be focused.
 */
@Composable
fun ListButton(
	headingContent: @Composable () -> Unit,
	modifier: Modifier = Modifier,
	onClick: (() -> Unit)? = null,
	onSelect: (() -> Unit)? = null,
	supportingContent: (@Composable () -> Unit)? = null,
	captionContent: (@Composable () -> Unit)? = null,
	leadingContent: (@Composable () -> Unit)? = null,
	trailingContent: (@Composable () -> Unit)? = null,
	enabled: Boolean = true,
) {
	// Remembered so the same source survives recomposition and is shared with clickable below,
	// which is how focus changes reach collectIsFocusedAsState.
	val interactionSource = remember { MutableInteractionSource() }
	val focused by interactionSource.collectIsFocusedAsState()
	// Disabled is checked first, so a disabled row is grey whatever the focused flag says.
	val contentColor = when {
		!enabled -> Color(0xFF777777)
		focused -> Color(0xFF101010)
		else -> Color(0xFFEEEEEE)
	}
	// When both are given, supportingContent wins and captionContent is ignored.
	val caption = supportingContent ?: captionContent

	// The background comes before clickable and padding, so the focus highlight covers the padded
	// area. indication is null, so that background is the only focus cue. onClick wins over
	// onSelect; with neither, a click does nothing but an enabled row can still take focus.
	Row(
		modifier = modifier
			.fillMaxWidth()
			.background(if (focused) Color(0xFFE0E0E0) else Color.Transparent, RoundedCornerShape(6.dp))
			.clickable(interactionSource = interactionSource, indication = null, enabled = enabled) { (onClick ?: onSelect)?.invoke() }
			.padding(horizontal = 12.dp, vertical = 8.dp),
		verticalAlignment = Alignment.CenterVertically,
		horizontalArrangement = Arrangement.spacedBy(12.dp),
	) {
		// Every slot sees contentColor, so a Checkbox, Icon or Text inside follows the focus and
		// disabled colors.
		CompositionLocalProvider(LocalContentColor provides contentColor) {
			leadingContent?.invoke()
			// weight(1f) gives the column all the width left over, which pushes trailing content
			// to the row's end.
			Column(modifier = Modifier.weight(1f)) {
				// A new TextStyle replaces the inherited one instead of merging with it, so only
				// the font size is set.
				CompositionLocalProvider(LocalTextStyle provides TextStyle(fontSize = 16.sp)) { headingContent() }
				// The caption block is left out entirely when neither caption slot was given.
				if (caption != null) CompositionLocalProvider(LocalTextStyle provides TextStyle(fontSize = 12.sp)) { caption() }
			}
			trailingContent?.invoke()
		}
	}
}
