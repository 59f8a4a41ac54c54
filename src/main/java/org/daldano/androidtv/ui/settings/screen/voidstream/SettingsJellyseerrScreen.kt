/*
 * Request-server integration settings, backed by the "global" JellyseerrPreferences. An on/off
 * switch gates everything below it: the URL field, Save, the toolbar toggle and the rows link are
 * disabled while it is off, and their captions ask to enable it first. The URL is edited as a
 * local draft and stored only on Save.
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
import org.daldano.androidtv.preference.JellyseerrPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

@Composable
fun SettingsJellyseerrScreen() {
	// Router for the rows link.
	val router = LocalRouter.current
	// Context for the save toast.
	val context = LocalContext.current
	// Same qualified instance the rows screen uses.
	val preferences = koinInject<JellyseerrPreferences>(named("global"))
	// The switch that disables the other rows.
	var enabled by rememberPreference(preferences, JellyseerrPreferences.enabled)
	var serverUrl by rememberPreference(preferences, JellyseerrPreferences.serverUrl)
	var showInToolbar by rememberPreference(preferences, JellyseerrPreferences.showInToolbar)
	// The draft takes the stored URL once, when first composed, and typing does not store
	// anything.
	var url by remember { mutableStateOf(serverUrl) }
	// While the integration is off, every row below the switch is disabled and says so.
	val caption = @Composable { description: Int -> Text(stringResource(if (enabled) description else R.string.jellyseerr_enable_first)) }

	SettingsColumn {
		item {
			ListSection(
				headingContent = { Text(stringResource(R.string.jellyseerr_settings)) },
				captionContent = { Text(stringResource(R.string.jellyseerr_settings_description)) },
			)
		}
		// Flipping this immediately enables or disables every row below.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.jellyseerr_enabled)) },
				captionContent = { Text(stringResource(R.string.jellyseerr_enabled_description)) },
				trailingContent = { Checkbox(checked = enabled) },
				onClick = { enabled = !enabled },
			)
		}
		// The supporting text swaps to the enable-first message while off.
		item {
			OutlinedTextField(
				value = url,
				onValueChange = { url = it },
				modifier = Modifier.fillMaxWidth(),
				enabled = enabled,
				label = { Text(stringResource(R.string.jellyseerr_server_url)) },
				supportingText = { caption(R.string.jellyseerr_server_url_description) },
				singleLine = true,
			)
		}
		// Stores the trimmed draft and shows the saved toast. An empty draft is stored as given.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_save)) },
				enabled = enabled,
				onClick = {
					url = url.trim()
					serverUrl = url
					Toast.makeText(context, R.string.jellyseerr_server_url_saved, Toast.LENGTH_SHORT).show()
				},
			)
		}
		// Toggles the toolbar flag directly; it is disabled while the integration is off.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.jellyseerr_show_in_toolbar)) },
				captionContent = { caption(R.string.jellyseerr_show_in_toolbar_description) },
				trailingContent = { Checkbox(checked = showInToolbar) },
				enabled = enabled,
				onClick = { showInToolbar = !showInToolbar },
			)
		}
		// Opens the rows selection screen by route.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.jellyseerr_rows_title)) },
				captionContent = { caption(R.string.jellyseerr_rows_description) },
				enabled = enabled,
				onClick = { router.push("/jellyseerr/rows") },
			)
		}
	}
}
