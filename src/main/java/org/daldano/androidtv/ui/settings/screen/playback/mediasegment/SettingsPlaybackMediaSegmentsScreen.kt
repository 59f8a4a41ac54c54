/*
 * Lists each media segment type with its stored action as the caption. A row opens that type's
 * action picker by route.
 */
package org.daldano.androidtv.ui.settings.screen.playback.mediasegment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.sdk.model.api.MediaSegmentType
import org.koin.compose.koinInject

@Composable
fun SettingsPlaybackMediaSegmentsScreen() {
	// Router used to open the per-type picker.
	val router = LocalRouter.current
	// Delegated read of the comma-joined actions string, so captions refresh when it changes.
	val mediaSegmentActions by rememberPreference(koinInject<UserPreferences>(), UserPreferences.mediaSegmentActions)

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_playback_media_segments)) }) }
		// UNKNOWN gets no row. The rest appear in map order: intro, outro, recap, preview,
		// commercial.
		segmentTypeLabels.filterKeys { it != MediaSegmentType.UNKNOWN }.forEach { (type, label) ->
			item {
				// A type with no stored entry is captioned with NOTHING's label. The route carries
				// the enum name, for example "/playback/media-segments/INTRO".
				ListButton(
					headingContent = { Text(stringResource(label)) },
					captionContent = { Text(stringResource(segmentAction(mediaSegmentActions, type).nameRes)) },
					onClick = { router.push("/playback/media-segments/${type.name}") },
				)
			}
		}
	}
}
