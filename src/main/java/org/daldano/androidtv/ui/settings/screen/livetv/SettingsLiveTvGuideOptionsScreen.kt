/*
 * Shows the live TV guide options menu with two rows that push routes under /livetv/guide. One is
 * a sort row captioned with the stored channel order; the other is a filters row without a
 * caption.
 */
package org.daldano.androidtv.ui.settings.screen.livetv

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

@Composable
fun SettingsLiveTvGuideOptionsScreen() {
	val router = LocalRouter.current
	// The same liveTvChannelOrder setting the channel order picker binds to, read through a
	// delegate so the caption shows the current choice.
	val channelOrder by rememberEnumPreference(koinInject<UserSettingPreferences>(), UserSettingPreferences.liveTvChannelOrder)

	SettingsColumn {
		item {
			ListSection(headingContent = { Text(stringResource(R.string.live_tv_preferences)) })
		}
		// The caption uses the enum's nameRes, the same string the picker shows for that option.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_sort_by)) },
				captionContent = { Text(stringResource(channelOrder.nameRes)) },
				onClick = { router.push("/livetv/guide/channel-order") },
			)
		}
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_filters)) },
				onClick = { router.push("/livetv/guide/filters") },
			)
		}
	}
}
