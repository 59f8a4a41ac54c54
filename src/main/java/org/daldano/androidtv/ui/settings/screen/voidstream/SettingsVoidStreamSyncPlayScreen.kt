/*
 * Renders the SyncPlay settings list, binding each row to one UserPreferences key through
 * rememberPreference so that reading and writing go through the same delegated variable. Boolean
 * options flip in place when selected. Numeric options show their current value in the caption and
 * push a router route to a separate editing screen. The speed-to-sync delay and duration rows, and
 * the skip-to-sync delay row, each read their parent toggle themselves and pass it as enabled.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

@Composable
fun SettingsVoidStreamSyncPlayScreen() {
	// The router is only used inside onSelect lambdas, so navigation happens on selection and
	// never during composition.
	val router = LocalRouter.current
	// Every row passes this one injected UserPreferences instance to rememberPreference, so all
	// rows read and write the same store.
	val preferences = koinInject<UserPreferences>()

	SettingsColumn {
		item { Text(text = stringResource(R.string.pref_syncplay_settings)) }
		item {
			// Enabled SyncPlay
			var syncPlayEnabled by rememberPreference(preferences, UserPreferences.syncPlayEnabled)

			ListButton(
				headingContent = { Text(text = stringResource(R.string.pref_syncplay)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_description)) },
				trailingContent = { Checkbox(checked = syncPlayEnabled) },
				onSelect = { syncPlayEnabled = !syncPlayEnabled }
			)
		}

		item { Text(text = stringResource(R.string.pref_syncplay_time_settings)) }
		item {
			// Same toggle pattern as the enable row: selecting inverts the current value, so false
			// becomes true and true becomes false.
			var syncPlayEnableSyncCorrection by rememberPreference(preferences, UserPreferences.syncPlayEnableSyncCorrection)
			ListButton(
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_sync_correction)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_sync_correction_description)) },
				trailingContent = { Checkbox(checked = syncPlayEnableSyncCorrection) },
				onSelect = { syncPlayEnableSyncCorrection = !syncPlayEnableSyncCorrection }
			)
		}

		item {
			var syncPlayUseSpeedToSync by rememberPreference(preferences, UserPreferences.syncPlayUseSpeedToSync)
			ListButton(
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_speed_to_sync)) },
				captionContent = {
					Text(text = stringResource(R.string.pref_syncplay_speed_to_sync_description))
				},
				trailingContent = { Checkbox(checked = syncPlayUseSpeedToSync) },
				onSelect = { syncPlayUseSpeedToSync = !syncPlayUseSpeedToSync }
			)
		}

		item {
			// The toggle is read again inside this item because locals declared in the item above
			// are scoped to that lambda and are not visible here.
			var syncPlayUseSpeedToSync by rememberPreference(preferences, UserPreferences.syncPlayUseSpeedToSync)
			var syncPlayMinDelaySpeedToSync by rememberPreference(preferences, UserPreferences.syncPlayMinDelaySpeedToSync)
			// Passing the toggle as enabled ties this row to the speed-to-sync checkbox; when that
			// preference is false, the row is rendered disabled.
			ListButton(
				enabled = syncPlayUseSpeedToSync,
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_min_delay_speed_to_sync)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_min_delay_speed_to_sync_description, syncPlayMinDelaySpeedToSync.toInt())) },
				onSelect = {
					router.push("/voidstream/syncplay/min-delay-speed-to-sync")
				}
			)
		}

		item {
			var syncPlayUseSpeedToSync by rememberPreference(preferences, UserPreferences.syncPlayUseSpeedToSync)
			// Follows the min-delay row's pattern for the maximum delay, with the same enabled
			// dependency and its own route.
			var syncPlayMaxDelaySpeedToSync by rememberPreference(preferences, UserPreferences.syncPlayMaxDelaySpeedToSync)
			ListButton(
				enabled = syncPlayUseSpeedToSync,
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_max_delay_speed_to_sync)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_max_delay_speed_to_sync_description, syncPlayMaxDelaySpeedToSync.toInt())) },
				onSelect = {
					router.push("/voidstream/syncplay/max-delay-speed-to-sync")
				}
			)
		}

		item {
			var syncPlayUseSpeedToSync by rememberPreference(preferences, UserPreferences.syncPlayUseSpeedToSync)
			// Duration row, again gated by syncPlayUseSpeedToSync and opening its own editor
			// route.
			var syncPlaySpeedToSyncDuration by rememberPreference(preferences, UserPreferences.syncPlaySpeedToSyncDuration)
			ListButton(
				enabled = syncPlayUseSpeedToSync,
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_speed_to_sync_duration)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_speed_to_sync_duration_description, syncPlaySpeedToSyncDuration.toInt())) },
				onSelect = {
					router.push("/voidstream/syncplay/speed-to-sync-duration")
				}
			)
		}

		item {
			// Skip-to-sync has its own toggle, independent of the speed-to-sync toggle above.
			var syncPlayUseSkipToSync by rememberPreference(preferences, UserPreferences.syncPlayUseSkipToSync)
			ListButton(
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_skip_to_sync)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_skip_to_sync_description)) },
				trailingContent = { Checkbox(checked = syncPlayUseSkipToSync) },
				onSelect = { syncPlayUseSkipToSync = !syncPlayUseSkipToSync }
			)
		}

		item {
			var syncPlayUseSkipToSync by rememberPreference(preferences, UserPreferences.syncPlayUseSkipToSync)
			// Gated by syncPlayUseSkipToSync instead of the speed toggle, so it is enabled or
			// disabled separately from the speed rows.
			var syncPlayMinDelaySkipToSync by rememberPreference(preferences, UserPreferences.syncPlayMinDelaySkipToSync)
			ListButton(
				enabled = syncPlayUseSkipToSync,
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_min_delay_skip_to_sync)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_min_delay_skip_to_sync_description, syncPlayMinDelaySkipToSync.toInt())) },
				onSelect = {
					router.push("/voidstream/syncplay/min-delay-skip-to-sync")
				}
			)
		}

		// This header is a literal string rather than a string resource, so it is shown in this
		// exact text whatever the locale.
		item { Text(text = "Debugging") }
		item {
			// No enabled argument is passed, so this row's enabled state does not depend on any
			// toggle on this screen.
			var syncPlayExtraTimeOffset by rememberPreference(preferences, UserPreferences.syncPlayExtraTimeOffset)
			ListButton(
				headingContent = { Text(text = stringResource(R.string.pref_syncplay_extra_time_offset)) },
				captionContent = { Text(text = stringResource(R.string.pref_syncplay_extra_time_offset_description, syncPlayExtraTimeOffset.toInt())) },
				onSelect = {
					router.push("/voidstream/syncplay/extra-time-offset")
				}
			)
		}
	}
}
