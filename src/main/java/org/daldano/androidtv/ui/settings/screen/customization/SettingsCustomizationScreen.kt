/*
 * Builds the customization settings list as one Compose column of items, where each row either
 * shows a preference's current value and pushes a route to a detail screen, or flips a boolean
 * preference in place. Two preference stores come from Koin: UserPreferences for most options, and
 * UserSettingPreferences for ratings, API keys, blur amounts and theme music. Values are read
 * through rememberPreference and rememberEnumPreference delegates, and the toggles write back only
 * by assigning to a `var` delegate inside onClick. The three helpers at the end turn stored raw
 * values into localized labels and fall back to the raw value when nothing matches.
 */
package org.daldano.androidtv.ui.settings.screen.customization

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.UserSettingPreferences
import org.daldano.androidtv.preference.constant.NavbarPosition
import org.daldano.androidtv.ui.base.Icon
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.form.Checkbox
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.navigation.LocalRouter
import org.daldano.androidtv.ui.settings.compat.rememberEnumPreference
import org.daldano.androidtv.ui.settings.compat.rememberPreference
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.koin.compose.koinInject

/**
 * Customization settings screen.
 */
@Composable
fun SettingsCustomizationScreen() {
	// Every detail row's onClick pushes a path string onto this router. Those strings are the only
	// link between a row and its detail screen, so renaming a route means editing the string here.
	val router = LocalRouter.current
	// Injected once for the whole screen. UserSettingPreferences is instead injected inside each
	// item that needs it.
	val preferences: UserPreferences = koinInject()

	// Each item block declares its own preference state, so a row reads only the values it
	// displays.
	SettingsColumn {
		item {
			// Top-level title of the screen, placed above the first category header.
			CategoryHeader(stringResource(R.string.pref_customization))
		}

		// Category: Libraries
		item {
			CategoryHeader(stringResource(R.string.pref_browsing))
		}

		// Has no supporting text because it shows no stored value; it only opens the libraries
		// screen.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_libraries)) },
				leadingContent = {
					Icon(
						ImageVector.vectorResource(R.drawable.ic_folder),
						contentDescription = null,
						modifier = Modifier.size(28.dp)
					)
				},
				onClick = { router.push("/libraries") }
			)
		}

		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.home_prefs)) },
				leadingContent = {
					Icon(
						ImageVector.vectorResource(R.drawable.ic_house),
						contentDescription = null,
						modifier = Modifier.size(28.dp)
					)
				},
				onClick = { router.push("/home") }
			)
		}

		// The enum value supplies its own label through nameRes, so the subtitle always shows the
		// currently stored theme.
		item {
			val appTheme by rememberEnumPreference(preferences, UserPreferences.appTheme)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_app_theme)) },
				supportingContent = { Text(stringResource(appTheme.nameRes)) },
				onClick = { router.push("/customization/theme") }
			)
		}

		item {
			val clockBehavior by rememberEnumPreference(preferences, UserPreferences.clockBehavior)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_clock_display)) },
				supportingContent = { Text(stringResource(clockBehavior.nameRes)) },
				onClick = { router.push("/customization/clock") }
			)
		}

		item {
			val watchedIndicator by rememberEnumPreference(preferences, UserPreferences.watchedIndicatorBehavior)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_watched_indicator)) },
				supportingContent = { Text(stringResource(watchedIndicator.nameRes)) },
				onClick = { router.push("/customization/watch-indicators") }
			)
		}

		// Toggle pattern repeated below: a `var` delegate feeds the checkbox, and onClick assigns
		// the negated value back through the delegate.
		item {
			var backdropEnabled by rememberPreference(preferences, UserPreferences.backdropEnabled)

			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_show_backdrop)) },
				supportingContent = { Text(stringResource(R.string.pref_show_backdrop_description)) },
				trailingContent = { Checkbox(checked = backdropEnabled) },
				onClick = { backdropEnabled = !backdropEnabled }
			)
		}

		item {
			var seriesThumbnailsEnabled by rememberPreference(preferences, UserPreferences.seriesThumbnailsEnabled)

			ListButton(
				headingContent = { Text(stringResource(R.string.lbl_use_series_thumbnails)) },
				supportingContent = { Text(stringResource(R.string.lbl_use_series_thumbnails_description)) },
				trailingContent = { Checkbox(checked = seriesThumbnailsEnabled) },
				onClick = { seriesThumbnailsEnabled = !seriesThumbnailsEnabled }
			)
		}

		// Ratings are stored as one comma-separated string rather than a list.
		item {
			val userSettingPreferences = koinInject<UserSettingPreferences>()
			val enabledRatings by rememberPreference(userSettingPreferences, UserSettingPreferences.enabledRatings)
			// Blank entries are dropped before counting, because splitting an empty string gives
			// [""] and would report 1. For example, "x,,y" splits to ["x", "", "y"] and counts 2,
			// and "x," counts 1. The count is passed twice below: once to choose the plural form
			// and once as the format argument.
			val ratingsCount = enabledRatings.split(",").filter { it.isNotBlank() }.size
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_enabled_ratings)) },
				supportingContent = {
					Text(pluralStringResource(R.plurals.ratings_enabled, ratingsCount, ratingsCount))
				},
				onClick = { router.push("/customization/rating-type") }
			)
		}

		// VoidStream: TMDb and MDBList
		item {
			// A literal string, unlike the resource-backed headers around it.
			CategoryHeader("VoidStream")
		}

		item {
			val userSettingPreferences = koinInject<UserSettingPreferences>()
			// The subtitle shows at most the first 8 characters followed by "...". take(8) returns
			// the whole key when it is shorter.
			val mdblistApiKey by rememberPreference(userSettingPreferences, UserSettingPreferences.mdblistApiKey)

			ListButton(
				headingContent = { Text("MDBList API Key") },
				supportingContent = {
					Text(
						if (mdblistApiKey.isNotEmpty()) {
							"API Key: ${mdblistApiKey.take(8)}..."
						} else {
							// Shown only while the stored key is the empty string.
							stringResource(R.string.pref_mdblist_api_key_description)
						}
					)
				},
				leadingContent = {
					Icon(
						ImageVector.vectorResource(R.drawable.ic_key),
						contentDescription = null,
						modifier = Modifier.size(28.dp)
					)
				},
				onClick = { router.push("/voidstream/mdblist-api-key") }
			)
		}

		// VoidStream: Episode Ratings from TMDb
		item {
			CategoryHeader("Episode Ratings")
		}

		// Both episode-rating rows sit in one Column inside a single item, so they move together
		// as one list entry.
		item {
			val userSettingPreferences = koinInject<UserSettingPreferences>()
			var enableEpisodeRatings by rememberPreference(userSettingPreferences, UserSettingPreferences.enableEpisodeRatings)
			// Read even when ratings are off, so the key preview below stays visible on the
			// disabled row.
			val tmdbApiKey by rememberPreference(userSettingPreferences, UserSettingPreferences.tmdbApiKey)

			// Top/Start arrangement stacks the toggle directly above the key row.
			Column(
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				// Episode Ratings Toggle
				ListButton(
					headingContent = { Text("Show Episode Ratings from TMDb") },
					supportingContent = { Text("Fetch and display TMDb ratings for TV episodes. Requires TMDb API key") },
					leadingContent = {
						Icon(
							ImageVector.vectorResource(R.drawable.ic_star),
							contentDescription = null,
							modifier = Modifier.size(28.dp)
						)
					},
					trailingContent = { Checkbox(checked = enableEpisodeRatings) },
					onClick = { enableEpisodeRatings = !enableEpisodeRatings }
				)

				// TMDb API Key Configuration (only active when ratings enabled)
				ListButton(
					headingContent = { Text("TMDb API Key") },
					supportingContent = {
						Text(
							if (tmdbApiKey.isNotEmpty()) {
								"API Key: ${tmdbApiKey.take(8)}..."
							} else {
								// Fallback subtitle used only while no TMDb key is stored.
								stringResource(R.string.pref_tmdb_api_key_description)
							}
						)
					},
					leadingContent = {
						Icon(
							ImageVector.vectorResource(R.drawable.ic_key),
							contentDescription = null,
							modifier = Modifier.size(28.dp)
						)
					},
					onClick = { router.push("/voidstream/tmdb-api-key") },
					enabled = enableEpisodeRatings
				)
			}
		}

		// Category: Navigation
		item {
			// Everything from here through the shuffle row concerns the navigation bar and its
			// buttons.
			CategoryHeader(stringResource(R.string.pref_toolbar_customization))
		}

		item {
			val navbarPosition by rememberEnumPreference(preferences, UserPreferences.navbarPosition)
			// Because this `when` is used as an expression over the NavbarPosition enum, it must
			// be exhaustive. Adding a new position constant will fail compilation until a branch
			// is added here.
			val positionLabel = when (navbarPosition) {
				NavbarPosition.TOP ->
					stringResource(R.string.pref_navbar_position_top)
				NavbarPosition.LEFT ->
					stringResource(R.string.pref_navbar_position_left)
			}

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_navbar_position)) },
				supportingContent = { Text(positionLabel) },
				onClick = { router.push("/voidstream/navbar-position") }
			)
		}

		// Same toggle pattern as the backdrop row. The shuffle, genres, favorites and libraries
		// toggles each control a separate preference.
		item {
			var showShuffleButton by rememberPreference(preferences, UserPreferences.showShuffleButton)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_show_shuffle_button)) },
				supportingContent = { Text(stringResource(R.string.pref_show_shuffle_button_description)) },
				trailingContent = { Checkbox(checked = showShuffleButton) },
				onClick = { showShuffleButton = !showShuffleButton }
			)
		}

		item {
			var showGenresButton by rememberPreference(preferences, UserPreferences.showGenresButton)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_show_genres_button)) },
				supportingContent = { Text(stringResource(R.string.pref_show_genres_button_description)) },
				trailingContent = { Checkbox(checked = showGenresButton) },
				onClick = { showGenresButton = !showGenresButton }
			)
		}

		item {
			var showFavoritesButton by rememberPreference(preferences, UserPreferences.showFavoritesButton)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_show_favorites_button)) },
				supportingContent = { Text(stringResource(R.string.pref_show_favorites_button_description)) },
				trailingContent = { Checkbox(checked = showFavoritesButton) },
				onClick = { showFavoritesButton = !showFavoritesButton }
			)
		}

		item {
			var showLibrariesInToolbar by rememberPreference(preferences, UserPreferences.showLibrariesInToolbar)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_show_libraries_in_toolbar)) },
				supportingContent = { Text(stringResource(R.string.pref_show_libraries_in_toolbar_description)) },
				trailingContent = { Checkbox(checked = showLibrariesInToolbar) },
				onClick = { showLibrariesInToolbar = !showLibrariesInToolbar }
			)
		}

		// Stored as a raw string, not an enum, so it is labeled by getShuffleContentTypeLabel
		// rather than nameRes.
		item {
			val shuffleContentType by rememberPreference(preferences, UserPreferences.shuffleContentType)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_shuffle_content_type)) },
				supportingContent = { Text(getShuffleContentTypeLabel(shuffleContentType)) },
				onClick = { router.push("/voidstream/shuffle-content-type") }
			)
		}

		item {
			CategoryHeader(stringResource(R.string.pref_appearance))
		}

		item {
			// Raw season string, labeled by getSeasonalLabel.
			val seasonalSurprise by rememberPreference(preferences, UserPreferences.seasonalSurprise)

			ListButton(
				headingContent = { Text(stringResource(R.string.pref_seasonal_surprise)) },
				supportingContent = { Text(getSeasonalLabel(seasonalSurprise)) },
				onClick = { router.push("/voidstream/seasonal-surprise") }
			)
		}

		item {
			val userSettingPreferences = koinInject<UserSettingPreferences>()
			// Integer blur amount. Known steps get a named label and any other value is shown in
			// dp.
			val detailsBlurAmount by rememberPreference(userSettingPreferences, UserSettingPreferences.detailsBackgroundBlurAmount)

			ListButton(
				headingContent = { Text("Details Screen Background Blur") },
				supportingContent = { Text(getBlurLabel(detailsBlurAmount)) },
				onClick = { router.push("/voidstream/details-blur") }
			)
		}

		item {
			val userSettingPreferences = koinInject<UserSettingPreferences>()
			// Separate preference from the details blur, using the same labeling helper.
			val browsingBlurAmount by rememberPreference(userSettingPreferences, UserSettingPreferences.browsingBackgroundBlurAmount)

			ListButton(
				headingContent = { Text("Browsing Screen Background Blur") },
				supportingContent = { Text(getBlurLabel(browsingBlurAmount)) },
				onClick = { router.push("/voidstream/browsing-blur") }
			)
		}

		// Category: Theme Music
		item {
			CategoryHeader(stringResource(R.string.pref_theme_music_title))
		}

		item {
			val userSettingPreferences = koinInject<UserSettingPreferences>()
			// The same themeMusicEnabled preference is read again in the volume item below,
			// because each item has its own scope.
			var themeMusicEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicEnabled)

			ListButton(
				headingContent = { Text("Enable Theme Music") },
				trailingContent = { Checkbox(checked = themeMusicEnabled) },
				onClick = { themeMusicEnabled = !themeMusicEnabled }
			)
		}

		// A plain text item with no click handler, placed between the toggle and the volume row.
		item {
			Text("Theme music volume")
		}

		item {
			val userSettingPreferences = koinInject<UserSettingPreferences>()
			// Drives `enabled` on the volume row, so the volume row is disabled while theme music
			// is off.
			val themeMusicEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicEnabled)
			val themeMusicVolume by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicVolume)

			// The subtitle is the stored number with a percent sign appended, for example 80
			// becomes "80%". There is no clamping or formatting here.
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_theme_music_volume)) },
				supportingContent = { Text("${themeMusicVolume}%") },
				onClick = { router.push("/voidstream/theme-music-volume") },
				enabled = themeMusicEnabled
			)
		}

		// Category: Parental Controls
		item {
			CategoryHeader(stringResource(R.string.pref_parental_controls))
		}

		// Only navigates; PIN handling happens on the pushed screen.
		item {
			ListButton(
				headingContent = { Text(stringResource(R.string.pref_parental_controls)) },
				supportingContent = { Text("Enable PIN protection for sensitive settings") },
				leadingContent = {
					Icon(
						ImageVector.vectorResource(R.drawable.ic_lock),
						contentDescription = null,
						modifier = Modifier.size(28.dp)
					)
				},
				onClick = { router.push("/voidstream/parental-controls") }
			)
		}
	}
}

@Composable
fun getShuffleContentTypeLabel(type: String): String {
	return when (type) {
		"movies" -> stringResource(R.string.pref_shuffle_movies)
		"tv" -> stringResource(R.string.pref_shuffle_tv)
		"both" -> stringResource(R.string.pref_shuffle_both)
		else -> type
	}
}

/**
 * Recognizes six season keys, with "none" among them. Any other string is returned as-is, and
 * matching is exact and case-sensitive.
 */
@Composable
internal fun getSeasonalLabel(season: String): String {
	return when (season) {
		"winter" -> stringResource(R.string.pref_seasonal_winter)
		"halloween" -> stringResource(R.string.pref_seasonal_halloween)
		"spring" -> stringResource(R.string.pref_seasonal_spring)
		"summer" -> stringResource(R.string.pref_seasonal_summer)
		"fall" -> stringResource(R.string.pref_seasonal_fall)
		"none" -> stringResource(R.string.pref_seasonal_none)
		else -> season
	}
}

/**
 * Only the exact values 0, 5, 10, 15 and 20 get named levels. Anything else is formatted as a
 * number with "dp", for example 7 becomes "7dp" and -5 becomes "-5dp".
 */
@Composable
internal fun getBlurLabel(value: Int): String {
	return when (value) {
		// Zero is labeled as no blur rather than "0dp".
		0 -> stringResource(R.string.pref_blur_none)
		5 -> stringResource(R.string.pref_blur_light)
		10 -> stringResource(R.string.pref_blur_medium)
		15 -> stringResource(R.string.pref_blur_strong)
		// The highest named step. Larger values fall through to the dp format.
		20 -> stringResource(R.string.pref_blur_extra_strong)
		else -> "${value}dp"
	}
}
