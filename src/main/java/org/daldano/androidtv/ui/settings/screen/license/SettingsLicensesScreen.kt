/*
 * Reads the bundled licence list and shows one button per entry. Each button is captioned with
 * artifactId and version and pushes /licenses/ plus the artifactId, the same id
 * SettingsLicenseScreen looks for with readLicenses.
 */
package org.daldano.androidtv.ui.settings.screen.license

import android.content.Context
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.json.JSONArray
import org.json.JSONObject

/**
 * The libraries the app ships, one object each, from the bundled `assets/licenses.json`.
 */
internal fun readLicenses(context: Context): List<JSONObject> {
	// Reads the whole asset as text and closes the reader through use. A missing file or malformed
	// JSON makes this throw.
	val json = JSONArray(context.assets.open("licenses.json").bufferedReader().use { it.readText() })
	// Builds the list by index, so an array element that is not a JSON object makes getJSONObject
	// throw.
	return List(json.length(), json::getJSONObject)
}

@Composable
fun SettingsLicensesScreen() {
	val router = LocalRouter.current
	val context = LocalContext.current
	// Remembered without keys, so the file is parsed once while this screen stays composed.
	val licenses = remember { readLicenses(context) }

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.licenses_link)) }) }
		items(licenses) { license ->
			val artifactId = license.getString("artifactId")
			ListButton(
				headingContent = { Text(license.getString("name")) },
				captionContent = { Text("$artifactId:${license.getString("version")}") },
				onClick = { router.push("/licenses/$artifactId") },
			)
		}
	}
}
