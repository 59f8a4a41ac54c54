/*
 * Shared editor for a string API key preference, used by screens that pass their own title,
 * caption and preference. The text field edits a local draft. Save trims the draft and stores it
 * if non-empty, otherwise it only shows a toast. Clear empties both the draft and the stored key.
 * Each action ends with a toast.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.Preference
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * Edits an API key: the field starts with the stored key. Save stores it trimmed, unless it is
 * blank; clear stores an empty key. The key is not checked online.
 */
@Composable
internal fun SettingsApiKeyScreen(
	title: Int,
	caption: Int,
	preference: Preference<String>,
	label: Int? = null,
	hint: Int? = null,
) {
	// Context for the toasts.
	val context = LocalContext.current
	// The preference is read from the injected user setting store, so a caller must pass a
	// preference that belongs to that store.
	var apiKey by rememberPreference(koinInject<UserSettingPreferences>(), preference)
	// The draft takes the stored key once, when first composed. Later changes to the stored key do
	// not refill the field.
	var text by remember { mutableStateOf(apiKey) }
	// Shows a short toast with a string resource.
	fun toast(message: Int) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(title)) },
				captionContent = { Text(stringResource(caption)) },
			)
		}
		// A null label or hint passes no slot, so the field shows none.
		item {
			OutlinedTextField(
				value = text,
				onValueChange = { text = it },
				modifier = Modifier.fillMaxWidth(),
				label = label?.let { { Text(stringResource(it)) } },
				placeholder = hint?.let { { Text(stringResource(it)) } },
				singleLine = true,
			)
		}
		// The trimmed text is written back to the field first, so "  abc " shows and stores as
		// "abc". A draft that is blank after trimming leaves the stored key unchanged.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_save)) },
				onClick = {
					text = text.trim()
					if (text.isEmpty()) toast(R.string.msg_api_key_invalid)
					else {
						apiKey = text
						toast(R.string.msg_api_key_saved)
					}
				},
			)
		}
		// Empties the field and the stored key together, with no check.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_clear)) },
				onClick = {
					text = ""
					apiKey = ""
					toast(R.string.msg_api_key_cleared)
				},
			)
		}
	}
}
