/*
 * Draws a 20dp square in the current content color and exposes its state to accessibility
 * services. It holds no state of its own: the caller owns checked and must pass the new value back
 * in before the fill changes.
 */
package org.daldano.androidtv.ui.base.form

import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp

/**
 * A box that is filled while checked. It never takes focus: the row it sits in does, so D-pad
 * presses reach the row. A touch on it calls [onCheckedChange] when given.
 */
@Composable
fun Checkbox(
	checked: Boolean,
	onCheckedChange: ((Boolean) -> Unit)? = null,
	modifier: Modifier = Modifier,
) {
	// Read on each composition, so when a parent such as ListButton changes LocalContentColor, the
	// border and the fill both recolor.
	val color = LocalContentColor.current
	// Modifier order matters here. The border is drawn around the full 20dp, then 4dp of padding
	// on each side leaves a 12dp square (20 − 2×4) for the background, which shows a 2dp gap
	// inside the 2dp border. pointerInput is keyed on checked so the tap detector restarts with
	// the current value; without the key it would keep reporting the first !checked.
	Box(
		modifier = modifier
			.size(20.dp)
			.semantics {
				role = Role.Checkbox
				// ToggleableState(Boolean) gives On for true and Off for false; this box has no
				// indeterminate state.
				toggleableState = ToggleableState(checked)
				// Fixed English words, not string resources.
				stateDescription = if (checked) "checked" else "unchecked"
			}
			.then(if (onCheckedChange != null) Modifier.pointerInput(checked) { detectTapGestures { onCheckedChange(!checked) } } else Modifier)
			.border(2.dp, color, RoundedCornerShape(3.dp))
			.padding(4.dp)
			.background(if (checked) color else Color.Transparent, RoundedCornerShape(1.dp))
	)
}
