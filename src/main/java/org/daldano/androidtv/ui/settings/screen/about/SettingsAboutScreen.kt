/*
 * Lists read-only facts about the build and the device, plus a link to the licences route; only
 * that last row has a click action.
 */
package org.daldano.androidtv.ui.settings.screen.about

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.BuildConfig
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.composable.SettingsColumn

/**
 * App version, device model and the licences. [fromLogin] is kept for the route; no row uses it.
 */
@Composable
fun SettingsAboutScreen(fromLogin: Boolean) {
	val router = LocalRouter.current

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_about_title)) }) }
		// The version shown is the VERSION_NAME constant fixed at build time.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_current_version)) },
				captionContent = { Text(BuildConfig.VERSION_NAME) },
			)
		}
		// Manufacturer and model come from android.os.Build, joined by a single space.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_device_model)) },
				captionContent = { Text("${Build.MANUFACTURER} ${Build.MODEL}") },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.licenses_link)) },
				captionContent = { Text(stringResource(R.string.licenses_link_description)) },
				onClick = { router.push("/licenses") },
			)
		}
	}
}
