/*
 * A settings screen with a debugging checkbox and a button that empties the image loader's caches.
 * The checkbox reads and writes the stored debuggingEnabled preference through rememberPreference,
 * so each press is stored at once and the check mark follows the store. The image loader and the
 * user preferences come from Koin.
 */
package org.daldano.androidtv.ui.settings.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import coil3.ImageLoader
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * Debugging, and emptying the image loader's memory and disk caches.
 */
@Composable
fun SettingsDeveloperScreen() {
	val imageLoader = koinInject<ImageLoader>()
	var debuggingEnabled by rememberPreference(koinInject<UserPreferences>(), UserPreferences.debuggingEnabled)

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_developer_link)) }) }
		// Each press flips the stored flag, true to false or false to true, and the state setter
		// writes it through to UserPreferences.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_enable_debug)) },
				captionContent = { Text(stringResource(R.string.desc_debug)) },
				trailingContent = { Checkbox(checked = debuggingEnabled) },
				onClick = { debuggingEnabled = !debuggingEnabled },
			)
		}
		// Clears the memory and disk caches, each only when the loader has one. Nothing is shown
		// to confirm the clear.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.clear_image_cache)) },
				captionContent = { Text(stringResource(R.string.clear_image_cache_content)) },
				onClick = {
					imageLoader.memoryCache?.clear()
					imageLoader.diskCache?.clear()
				},
			)
		}
	}
}
