/*
 * Builds the root settings list as a lazy column. Two fixed tables of link rows become list items
 * through one shared helper, and each row pushes its path onto the router taken from the
 * composition. Between the two tables sits a support section. Its update row starts a check on a
 * scope tied to the composition, then moves to the main thread to open the update screen or show a
 * toast. The beta channel row writes the same preference that the check reads as its prerelease
 * flag, so toggling it changes what the next check asks for.
 */
package org.daldano.androidtv.ui.settings.screen

import android.widget.Toast
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldano.androidtv.R
import org.daldano.androidtv.data.service.UpdateCheckerService
import org.daldano.androidtv.data.service.checkForUpdateResult
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.navigation.Router
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.androidtv.ui.startup.fragment.showForceUpdateScreen
import org.koin.compose.koinInject

// Link rows of the main screen: heading, caption (if any) and the path they push.
private val mainLinks = listOf(
	Triple(R.string.pref_login, R.string.pref_login_description, "/authentication"),
	Triple(R.string.pref_customization, R.string.pref_customization_description, "/customization"),
	Triple(R.string.pref_customization_subtitles, null, "/customization/subtitles"),
	Triple(R.string.pref_screensaver, null, "/customization/screensaver"),
	Triple(R.string.pref_playback, R.string.pref_playback_description, "/playback"),
	Triple(R.string.pref_live_tv_cat, null, "/livetv/guide/options"),
	Triple(R.string.jellyseerr_settings, R.string.jellyseerr_settings_description, "/jellyseerr"),
	Triple(R.string.syncplay_settings, R.string.syncplay_settings_description, "/syncplay"),
	Triple(R.string.voidstream_settings, R.string.voidstream_settings_description, "/voidstream"),
)

/**
 * Rows of the troubleshooting section, in the same heading, caption and path form as mainLinks;
 * every entry here has a caption.
 */
private val troubleshootingLinks = listOf(
	Triple(R.string.report_issue_title, R.string.settings_report_issue_description, "/report-issue"),
	Triple(R.string.settings_crash_reporting, R.string.settings_crash_reporting_description, "/telemetry"),
	Triple(R.string.pref_developer_link, R.string.pref_developer_link_description, "/developer"),
)

/**
 * Adds one lazy item per triple, in list order. A null caption passes a null captionContent rather
 * than an empty text slot. Each click captures only its own path, so the router passed in decides
 * where the row leads.
 */
private fun LazyListScope.linkRows(router: Router, links: List<Triple<Int, Int?, String>>) = links.forEach { (heading, caption, path) ->
	item {
		ListButton(
			headingContent = { Text(stringResource(heading)) },
			captionContent = caption?.let { { Text(stringResource(it)) } },
			onClick = { router.push(path) },
		)
	}
}

/**
 * The first settings screen: links to every settings area, the update check and troubleshooting.
 */
@Composable
fun SettingsMainScreen() {
	val router = LocalRouter.current
	// Inside the settings dialog the context is a wrapper; LocalActivity finds the activity under it.
	val activity = checkNotNull(LocalActivity.current)
	// Scope bound to this composition: a check still running when the screen leaves composition is
	// cancelled along with it.
	val scope = rememberCoroutineScope()
	// The beta flag is read inside the coroutine, so each check uses the preference value current
	// when it starts, not the value at composition.
	val userPreferences = koinInject<UserPreferences>()
	val updateCheckerService = koinInject<UpdateCheckerService>()

	SettingsColumn {
		// Section headings are list items of their own, so each heading takes one slot in the lazy
		// list ahead of its rows.
		item { ListSection(headingContent = { Text(stringResource(R.string.settings)) }) }
		linkRows(router, mainLinks)

		item { ListSection(headingContent = { Text(stringResource(R.string.settings_support_updates_section)) }) }
		item {
			// The toast is shown before the coroutine is launched, so the user gets feedback while
			// the check is still running.
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_check_for_updates)) },
				captionContent = { Text(stringResource(R.string.settings_check_updates_caption)) },
				onClick = {
					Toast.makeText(activity, R.string.msg_checking_for_updates, Toast.LENGTH_SHORT).show()
					scope.launch {
						val result = updateCheckerService.checkForUpdateResult(
							forceRefresh = true,
							includePrereleases = userPreferences[UserPreferences.updateBetaChannel],
						)
						// The screen and the toasts are shown on the main thread, as the dialogs' results are.
						withContext(Dispatchers.Main) {
							// A failed Result shows the failure toast and leaves the block through
							// return@withContext, so neither branch below runs. A successful
							// Result may still carry a null updateInfo.
							val updateInfo = result.getOrElse {
								Toast.makeText(activity, R.string.msg_update_check_failed, Toast.LENGTH_SHORT).show()
								return@withContext
							}
							// No release at all reads the same as no newer one.
							if (updateInfo?.isNewer == true) showForceUpdateScreen(activity as FragmentActivity, updateInfo)
							else Toast.makeText(activity, R.string.msg_no_updates_available, Toast.LENGTH_SHORT).show()
						}
					}
				},
			)
		}
		item {
			// The checkbox reads and writes the beta preference through the delegated state. A
			// click flips it: false becomes true, and the next update check passes true as
			// includePrereleases.
			var betaChannel by rememberPreference(userPreferences, UserPreferences.updateBetaChannel)
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_beta_channel)) },
				captionContent = { Text(stringResource(R.string.pref_beta_channel_description)) },
				trailingContent = { Checkbox(checked = betaChannel) },
				onClick = { betaChannel = !betaChannel },
			)
		}
		// Pushes the about route with false as its trailing path segment.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_about_title)) },
				onClick = { router.push("/about/false") },
			)
		}

		item { ListSection(headingContent = { Text(stringResource(R.string.pref_troubleshooting)) }) }
		// The troubleshooting rows reuse the same helper, so they follow the same ordering and
		// null-caption rules as the main links.
		linkRows(router, troubleshootingLinks)
	}
}
