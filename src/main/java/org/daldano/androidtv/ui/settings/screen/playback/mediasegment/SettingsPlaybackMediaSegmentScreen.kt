/*
 * Picks what playback does for one kind of media segment. All types share a single string
 * preference holding "TYPE=ACTION" pairs joined by commas. segmentActions parses that string into
 * a map, and segmentAction looks up one type in it. The screen wraps the string in a MutableState
 * adapter, so the option list reads and writes a single action while the rest of the map stays
 * intact.
 */
package org.daldano.androidtv.ui.settings.screen.playback.mediasegment

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.MediaSegmentAction
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.composable.SettingsOptionListScreen
import org.daldano.sdk.model.api.MediaSegmentType
import org.koin.compose.koinInject

/**
 * Heading label for each segment type, in the order the overview screen lists them. Every type
 * passed to the detail screen needs an entry, because that screen reads it with getValue, which
 * throws for a missing key.
 */
internal val segmentTypeLabels = mapOf(
	MediaSegmentType.UNKNOWN to R.string.segment_type_unknown,
	MediaSegmentType.INTRO to R.string.segment_type_intro,
	MediaSegmentType.OUTRO to R.string.segment_type_outro,
	MediaSegmentType.RECAP to R.string.segment_type_recap,
	MediaSegmentType.PREVIEW to R.string.segment_type_preview,
	MediaSegmentType.COMMERCIAL to R.string.segment_type_commercial,
)

/**
 * The entries of a "TYPE=ACTION,…" map, in their stored order.
 */
private fun segmentActions(actions: String) =
	actions.split(',').filter { '=' in it }.associate { it.substringBefore('=') to it.substringAfter('=') }

/**
 * The action stored for [type]; a type that isn't in the map does nothing.
 */
internal fun segmentAction(actions: String, type: MediaSegmentType) =
	MediaSegmentAction.entries.firstOrNull { it.name == segmentActions(actions)[type.name] } ?: MediaSegmentAction.NOTHING

/**
 * Title comes from the segment type's label and caption from the shared actions string. The option
 * list gets every MediaSegmentAction in enum order.
 */
@Composable
fun SettingsPlaybackMediaSegmentScreen(segmentType: MediaSegmentType) {
	// The whole comma-joined actions string, shared by all segment types.
	val actions = rememberPreference(koinInject<UserPreferences>(), UserPreferences.mediaSegmentActions)
	// The picked action rewrites only this type's entry of the stored map.
	val action = object : MutableState<MediaSegmentAction> {
		// The getter re-parses the stored string on every read, so the shown action always follows
		// the preference, including changes made elsewhere.
		override var value: MediaSegmentAction
			get() = segmentAction(actions.value, segmentType)
			set(value) {
				// Map plus keeps an existing key in place and appends a new one. For example,
				// stored "INTRO=A" with NOTHING picked for OUTRO becomes "INTRO=A,OUTRO=NOTHING",
				// while picking for INTRO replaces its value in place. Pieces without '=' are
				// dropped on rewrite.
				actions.value = (segmentActions(actions.value) + (segmentType.name to value.name)).entries.joinToString(",") { "${it.key}=${it.value}" }
			}

		// component1 and component2 let callers destructure this state into a value and a setter,
		// as with mutableStateOf.
		override fun component1() = value
		override fun component2(): (MediaSegmentAction) -> Unit = { value = it }
	}

	SettingsOptionListScreen(
		segmentTypeLabels.getValue(segmentType),
		R.string.pref_mediasegment_actions,
		options = MediaSegmentAction.entries.map { SettingsOption(it, { stringResource(it.nameRes) }) },
		state = action,
	)
}
