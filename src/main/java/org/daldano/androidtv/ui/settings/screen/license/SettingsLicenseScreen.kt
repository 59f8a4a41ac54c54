/*
 * Shows one bundled library's licence facts, found by artifactId among the entries readLicenses
 * parses from the asset file. The heading shows the entry's "name" value, or the artifact label
 * string when nothing matches.
 */
package org.daldano.androidtv.ui.settings.screen.license

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.composable.SettingsColumn

// Each read-only row: its label and the key it shows from the licence entry.
private val licenseFields = listOf(
	R.string.license_artifact to "artifactId",
	R.string.license_version to "version",
	R.string.license_author to "author",
	R.string.license_description to "description",
	R.string.license_license to "license",
	R.string.license_website to "website",
	R.string.license_repository to "repository",
)

/**
 * One bundled library's licence facts; an unknown [artifactId] shows no rows.
 */
@Composable
fun SettingsLicenseScreen(artifactId: String) {
	val context = LocalContext.current
	// Keyed on artifactId, so the asset is parsed again only when the id changes. If two entries
	// share an id, the first one wins.
	val license = remember(artifactId) { readLicenses(context).firstOrNull { it.getString("artifactId") == artifactId } }

	SettingsColumn {
		// A matched entry must have a "name" key, because getString throws when the key is absent.
		item { ListSection(headingContent = { Text(license?.getString("name") ?: stringResource(R.string.license_artifact)) }) }
		// JSONObject.getString throws for a missing key, so a matched entry needs every key in
		// licenseFields, seven in all, for these rows to compose.
		if (license != null) licenseFields.forEach { (label, key) ->
			item {
				ListButton(
					headingContent = { Text(stringResource(label)) },
					captionContent = { Text(license.getString(key)) },
				)
			}
		}
	}
}
