/*
 * Screensaver settings hub. It holds five preferences as delegated state, so every caption and the
 * checkbox recompose when a value changes. The in-app toggle writes its preference directly. The
 * other rows push routes to picker screens. Captions for timeout, dimming and age rating come from
 * the same option lists those pickers show, so a row's caption matches the option picked there.
 */
package org.daldano.androidtv.ui.settings.screen.screensaver

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.androidtv.ui.settings.composable.labelOf
import org.koin.compose.koinInject

/**
 * Screensaver settings; each link row shows the stored value of the screen it opens.
 */
@Composable
fun SettingsScreensaverScreen() {
	// Router used by the link rows.
	val router = LocalRouter.current
	// A single injected store shared by all five preferences below.
	val userPreferences = koinInject<UserPreferences>()
	// Declared var because the checkbox row writes it.
	var inAppEnabled by rememberPreference(userPreferences, UserPreferences.screensaverInAppEnabled)
	// Timeout in milliseconds, the same unit as the timeout options.
	val timeout by rememberPreference(userPreferences, UserPreferences.screensaverInAppTimeout)
	val mode by rememberEnumPreference(userPreferences, UserPreferences.screensaverMode)
	// Dimming percent, matched against the dimming options.
	val dimmingLevel by rememberPreference(userPreferences, UserPreferences.screensaverDimmingLevel)
	// Age limit, where -1 means unlimited, matched against the age rating options.
	val ageRatingMax by rememberPreference(userPreferences, UserPreferences.screensaverAgeRatingMax)

	SettingsColumn {
		item { ListSection(headingContent = { Text(stringResource(R.string.pref_screensaver)) }) }
		// A click flips the stored flag, and the checkbox redraws from the same state.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_screensaver_inapp_enabled)) },
				captionContent = { Text(stringResource(R.string.pref_screensaver_inapp_enabled_description)) },
				trailingContent = { Checkbox(checked = inAppEnabled) },
				onClick = { inAppEnabled = !inAppEnabled },
			)
		}
		// Disabled while the in-app screensaver is off, though its caption still shows the stored
		// timeout.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_screensaver_inapp_timeout)) },
				captionContent = { Text(screensaverTimeoutOptions.labelOf(timeout)) },
				enabled = inAppEnabled,
				onClick = { router.push("/customization/screensaver/timeout") },
			)
		}
		// Caption is the stored mode's nameRes.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_screensaver_mode)) },
				captionContent = { Text(stringResource(mode.nameRes)) },
				onClick = { router.push("/customization/screensaver/mode") },
			)
		}
		// Caption comes from the dimming option whose value matches the stored level.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_screensaver_dimming)) },
				captionContent = { Text(screensaverDimmingOptions.labelOf(dimmingLevel)) },
				onClick = { router.push("/customization/screensaver/dimming") },
			)
		}
		// Caption comes from the age rating option whose value matches the stored limit.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_screensaver_ageratingmax)) },
				captionContent = { Text(screensaverAgeRatingOptions.labelOf(ageRatingMax)) },
				onClick = { router.push("/customization/screensaver/age-rating") },
			)
		}
	}
}
