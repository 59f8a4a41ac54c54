/*
 * Next-up settings page. A single row shows the stored next-up behavior as its caption and opens
 * the behavior picker by route.
 */
package org.daldano.androidtv.ui.settings.screen.playback.nextup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackNextUpScreen() {
	val router = LocalRouter.current
	// Delegated read of the enum preference, so the caption changes after a pick.
	val nextUpBehavior by rememberEnumPreference(koinInject<UserPreferences>(), UserPreferences.nextUpBehavior)

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_playback_next_up)) }) }
		item {
			// The caption is the nameRes of the stored behavior, and the click pushes the route of
			// the behavior picker.
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_next_up_behavior_title)) },
				captionContent = { Text(stringResource(nextUpBehavior.nameRes)) },
				onClick = { router.push("/playback/next-up/behavior") },
			)
		}
	}
}
