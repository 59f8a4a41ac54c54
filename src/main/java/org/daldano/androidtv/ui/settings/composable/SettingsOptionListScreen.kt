package org.daldano.androidtv.ui.settings.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection

/**
 * Options are matched to the state with ==, so T needs a meaningful equals. The label and caption
 * are composable so they can read string resources.
 */
data class SettingsOption<T>(
	val value: T,
	val label: @Composable () -> String,
	val caption: (@Composable () -> String)? = null,
	val enabled: Boolean = true,
)

/**
 * A pick-one screen: choosing an option stores it and stays; the checkbox marks the current choice.
 */
@Composable
fun <T> SettingsOptionListScreen(
	title: Int,
	caption: Int? = null,
	options: List<SettingsOption<T>>,
	state: MutableState<T>,
) {
	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(title)) },
				captionContent = caption?.let { { Text(stringResource(it)) } },
			)
		}
		options.forEach { option ->
			item {
				// Choosing the current option writes it again. With a preference-backed state,
				// that stores the same value once more.
				ListButton(
					headingContent = { Text(option.label()) },
					captionContent = option.caption?.let { { Text(it()) } },
					enabled = option.enabled,
					trailingContent = { Checkbox(checked = state.value == option.value) },
					onClick = { state.value = option.value },
				)
			}
		}
	}
}

/**
 * The label of the option holding [value], for the row that links to the picker; a value with no
 * option shows as stored.
 */
@Composable
fun <T> List<SettingsOption<T>>.labelOf(value: T): String = firstOrNull { it.value == value }?.label?.invoke() ?: value.toString()
