/*
 * Builds one scrolling settings screen that reads and edits values from two injected stores,
 * UserPreferences and UserSettingPreferences, grouped under plain Text headers. Each item block
 * binds its preferences as delegated local variables through rememberPreference or
 * rememberEnumPreference. Boolean rows flip their variable on click and show it in a Checkbox.
 * Value rows only display the current value as a label and push a route on the router, so another
 * screen does the editing. Stored string and integer codes become localized labels through when
 * expressions, and unknown codes are shown raw; media bar and theme music rows also read their
 * group's enable flag as their enabled argument.
 */
package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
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
 * VoidStream settings screen
 * Houses all VoidStream-specific preferences
 */
@Composable
fun SettingsVoidStreamScreen() {
	// The router is read from the LocalRouter composition local at this point in the tree, and
	// every navigation row below pushes a path string onto it.
	val router = LocalRouter.current
	// Each row passes one of these stores together with a key object from the same class, for
	// example userPreferences with UserPreferences.showShuffleButton.
	val userPreferences = koinInject<UserPreferences>()
	val userSettingPreferences = koinInject<UserSettingPreferences>()

	// Every entry is its own item block that declares its own bindings, so a value such as
	// barEnabled is bound separately inside each row rather than shared between rows.
	SettingsColumn {
		// Intro
		item {
			// The two intro texts are plain items placed ahead of the first setting and carry no
			// state.
			Text(text = stringResource(R.string.voidstream_settings_description))
		}

		// Advanced niche disclaimer
		item {
			Text(text = stringResource(R.string.settings_advanced_warning))
		}

		// Navbar position
		item {
			// The enum binding is only read here for the label; the when has exactly the TOP and
			// LEFT branches and no else, so it is exhaustive over NavbarPosition as written and
			// adding a constant makes this expression fail to compile until a branch is added.
			var navbarPosition by rememberEnumPreference(userPreferences, UserPreferences.navbarPosition)
			// Clicking navigates instead of cycling the value; the screen at
			// /voidstream/navbar-position does the editing.
			ListButton(
				onClick = { router.push("/voidstream/navbar-position") },
				headingContent = { Text(stringResource(R.string.pref_navbar_position)) },
				supportingContent = {
					Text(
						when (navbarPosition) {
							NavbarPosition.TOP -> stringResource(R.string.pref_navbar_position_top)
							NavbarPosition.LEFT -> stringResource(R.string.pref_navbar_position_left)
						}
					)
				}
			)
		}

		// Show shuffle button
		item {
			// Assigning showShuffle goes through setValue on the object rememberPreference
			// returns, so the click's negation is what writes the preference, and the Checkbox
			// reads the same variable to show it.
			var showShuffle by rememberPreference(userPreferences, UserPreferences.showShuffleButton)
			ListButton(
				onClick = { showShuffle = !showShuffle },
				headingContent = { Text(stringResource(R.string.pref_show_shuffle_button)) },
				supportingContent = { Text(stringResource(R.string.pref_show_shuffle_button_description)) },
				trailingContent = { Checkbox(checked = showShuffle) },
			)
		}

		// Show genres button
		item {
			// Same toggle pattern as the shuffle row: the click negates the delegated Boolean, and
			// the checkbox displays that same variable.
			var showGenres by rememberPreference(userPreferences, UserPreferences.showGenresButton)
			ListButton(
				onClick = { showGenres = !showGenres },
				headingContent = { Text(stringResource(R.string.pref_show_genres_button)) },
				supportingContent = { Text(stringResource(R.string.pref_show_genres_button_description)) },
				trailingContent = { Checkbox(checked = showGenres) },
			)
		}

		// Show favorites button
		item {
			var showFavs by rememberPreference(userPreferences, UserPreferences.showFavoritesButton)
			ListButton(
				onClick = { showFavs = !showFavs },
				headingContent = { Text(stringResource(R.string.pref_show_favorites_button)) },
				supportingContent = { Text(stringResource(R.string.pref_show_favorites_button_description)) },
				trailingContent = { Checkbox(checked = showFavs) },
			)
		}

		// Show libraries in toolbar
		item {
			var showLibs by rememberPreference(userPreferences, UserPreferences.showLibrariesInToolbar)
			ListButton(
				onClick = { showLibs = !showLibs },
				headingContent = { Text(stringResource(R.string.pref_show_libraries_in_toolbar)) },
				supportingContent = { Text(stringResource(R.string.pref_show_libraries_in_toolbar_description)) },
				trailingContent = { Checkbox(checked = showLibs) },
			)
		}

		// Shuffle content type
		item {
			// The shuffle content type is a free string: movies, tv and both map to localized
			// labels and anything else is shown verbatim, so a stored value of anime would appear
			// as the text anime.
			var shuffleType by rememberPreference(userPreferences, UserPreferences.shuffleContentType)
			ListButton(
				onClick = { router.push("/voidstream/shuffle-content-type") },
				headingContent = { Text(stringResource(R.string.pref_shuffle_content_type)) },
				supportingContent = {
					Text(when (shuffleType) {
						"movies" -> stringResource(R.string.pref_shuffle_movies)
						"tv" -> stringResource(R.string.pref_shuffle_tv)
						"both" -> stringResource(R.string.pref_shuffle_both)
						else -> shuffleType
					})
				},
			)
		}

		// --- General ---
		item {
			// Section headers are ordinary Text items in the same column, so moving items can
			// separate a header from the rows it introduces.
			Text(text = stringResource(R.string.voidstream_general_settings))
		}

		// Merge Continue Watching & Next Up
		item {
			// This row has no enabled argument, so it stays active whatever the other settings
			// hold.
			var mergeRows by rememberPreference(userPreferences, UserPreferences.mergeContinueWatchingNextUp)
			ListButton(
				onClick = { mergeRows = !mergeRows },
				headingContent = { Text(stringResource(R.string.lbl_merge_continue_watching_next_up)) },
				supportingContent = { Text(stringResource(R.string.lbl_merge_continue_watching_next_up_description)) },
				trailingContent = { Checkbox(checked = mergeRows) },
			)
		}

		// Multi-server libraries
		item {
			var multiServer by rememberPreference(userPreferences, UserPreferences.enableMultiServerLibraries)
			ListButton(
				onClick = { multiServer = !multiServer },
				headingContent = { Text(stringResource(R.string.pref_multi_server_libraries)) },
				supportingContent = { Text(stringResource(R.string.pref_multi_server_libraries_description)) },
				trailingContent = { Checkbox(checked = multiServer) },
			)
		}

		// Library folder view
		item {
			var folderView by rememberPreference(userPreferences, UserPreferences.enableFolderView)
			ListButton(
				onClick = { folderView = !folderView },
				headingContent = { Text(text = stringResource(R.string.pref_enable_folder_view)) },
				supportingContent = { Text(text = stringResource(R.string.pref_enable_folder_view_description)) },
				trailingContent = { Checkbox(checked = folderView) },
			)
		}

		// Confirm exit
		item {
			var confirmExit by rememberPreference(userPreferences, UserPreferences.confirmExit)
			ListButton(
				onClick = { confirmExit = !confirmExit },
				headingContent = { Text(stringResource(R.string.pref_confirm_exit)) },
				supportingContent = { Text(stringResource(R.string.pref_confirm_exit_description)) },
				trailingContent = { Checkbox(checked = confirmExit) },
			)
		}

		// --- Media Bar ---
		item {
			Text(text = stringResource(R.string.pref_media_bar_title))
		}

		item {
			// This flag gates the media bar group: each following media bar row binds
			// mediaBarEnabled again and passes it as its enabled argument, so switching it off
			// here sends false to all of them.
			var enabled by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			ListButton(
				onClick = { enabled = !enabled },
				headingContent = { Text(stringResource(R.string.pref_media_bar_enable)) },
				supportingContent = { Text(stringResource(R.string.pref_media_bar_enable_summary)) },
				trailingContent = { Checkbox(checked = enabled) },
			)
		}

		item {
			// The media bar content type reuses the shuffle labels, so the codes movies, tv and
			// both read the same as in the shuffle row, and other codes are shown raw.
			var contentType by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarContentType)
			// A second binding of the same mediaBarEnabled key, used only as this row's enabled
			// argument and never assigned here.
			var barEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			ListButton(
				onClick = { router.push("/voidstream/media-bar-content-type") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_content_type)) },
				supportingContent = {
					Text(when (contentType) {
						"movies" -> stringResource(R.string.pref_shuffle_movies)
						"tv" -> stringResource(R.string.pref_shuffle_tv)
						"both" -> stringResource(R.string.pref_shuffle_both)
						else -> contentType
					})
				},
				enabled = barEnabled,
			)
		}

		item {
			// The item count is stored as a string, so matching is on text: 5, 10 and 15 map to
			// labels, and a stored 20 would display as the plain text 20.
			var itemCount by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarItemCount)
			var barEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			ListButton(
				onClick = { router.push("/voidstream/media-bar-item-count") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_item_count)) },
				supportingContent = {
					Text(when (itemCount) {
						"5" -> stringResource(R.string.pref_media_bar_5_items)
						"10" -> stringResource(R.string.pref_media_bar_10_items)
						"15" -> stringResource(R.string.pref_media_bar_15_items)
						else -> itemCount
					})
				},
				enabled = barEnabled,
			)
		}

		item {
			// The opacity label appends a percent sign to the stored value, so 40 displays as 40%,
			// and the editing happens on the media-bar-opacity route.
			var opacity by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarOverlayOpacity)
			var barEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			ListButton(
				onClick = { router.push("/voidstream/media-bar-opacity") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_overlay_opacity)) },
				supportingContent = { Text("$opacity%") },
				enabled = barEnabled,
			)
		}

		item {
			// The color code is turned into a label by getOverlayColorLabel at the end of this
			// file.
			var overlayColor by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarOverlayColor)
			var barEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			ListButton(
				onClick = { router.push("/voidstream/media-bar-color") },
				headingContent = { Text(stringResource(R.string.pref_media_bar_overlay_color)) },
				supportingContent = { Text(getOverlayColorLabel(overlayColor)) },
				enabled = barEnabled,
			)
		}

		item {
			// Unlike the other media bar value rows, this one toggles in place on click, and it
			// still passes barEnabled as enabled alongside its checkbox.
			var swapLayout by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarSwapLayout)
			var barEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.mediaBarEnabled)
			ListButton(
				onClick = { swapLayout = !swapLayout },
				headingContent = { Text(stringResource(R.string.pref_media_bar_swap_layout)) },
				supportingContent = { Text(stringResource(R.string.pref_media_bar_swap_layout_summary)) },
				enabled = barEnabled,
				trailingContent = { Checkbox(checked = swapLayout) },
			)
		}

		// --- Theme Music ---
		item {
			Text(text = stringResource(R.string.pref_theme_music_title))
		}

		item {
			// Theme music enable flag; the two theme music rows after it bind themeMusicEnabled
			// again and use it as their enabled argument.
			var enabled by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicEnabled)
			ListButton(
				onClick = { enabled = !enabled },
				headingContent = { Text(stringResource(R.string.pref_theme_music_enable)) },
				supportingContent = { Text(stringResource(R.string.pref_theme_music_enable_summary)) },
				trailingContent = { Checkbox(checked = enabled) },
			)
		}

		item {
			// Toggles home-row theme music in place, while the separately bound musicEnabled only
			// drives this row's enabled argument.
			var onHomeRows by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicOnHomeRows)
			var musicEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicEnabled)
			ListButton(
				onClick = { onHomeRows = !onHomeRows },
				headingContent = { Text(stringResource(R.string.pref_theme_music_on_home_rows)) },
				supportingContent = { Text(stringResource(R.string.pref_theme_music_on_home_rows_summary)) },
				enabled = musicEnabled,
				trailingContent = { Checkbox(checked = onHomeRows) },
			)
		}

		item {
			// Volume is shown as the stored value followed by a percent sign, for example 70 shows
			// as 70%, and editing happens on the theme-music-volume route.
			var volume by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicVolume)
			var musicEnabled by rememberPreference(userSettingPreferences, UserSettingPreferences.themeMusicEnabled)
			ListButton(
				onClick = { router.push("/voidstream/theme-music-volume") },
				headingContent = { Text(stringResource(R.string.pref_theme_music_volume)) },
				supportingContent = { Text("$volume%") },
				enabled = musicEnabled,
			)
		}

		// --- Interface Customization ---
		item {
			Text(text = stringResource(R.string.pref_appearance))
		}

		item {
			// Six seasonal codes, including none, map to labels; any other stored string is
			// displayed as is.
			var seasonal by rememberPreference(userPreferences, UserPreferences.seasonalSurprise)
			ListButton(
				onClick = { router.push("/voidstream/seasonal-surprise") },
				headingContent = { Text(stringResource(R.string.pref_seasonal_surprise)) },
				supportingContent = {
					Text(when (seasonal) {
						"halloween" -> stringResource(R.string.pref_seasonal_halloween)
						"spring" -> stringResource(R.string.pref_seasonal_spring)
						"summer" -> stringResource(R.string.pref_seasonal_summer)
						"winter" -> stringResource(R.string.pref_seasonal_winter)
						"fall" -> stringResource(R.string.pref_seasonal_fall)
						"none" -> stringResource(R.string.pref_seasonal_none)
						else -> seasonal
					})
				},
			)
		}

		item {
			// A pure navigation row that binds no preference, so it shows no current value, only a
			// leading house icon.
			ListButton(
				onClick = { router.push("/voidstream/home-rows-image") },
				headingContent = { Text(stringResource(R.string.pref_home_rows_image_type)) },
				leadingContent = { Icon(painterResource(R.drawable.ic_house), contentDescription = null) },
			)
		}

		item {
			// The blur amount is an Int: 0, 5, 10, 15 and 20 get named labels and any other value
			// prints with a dp suffix, so 8 shows as 8dp.
			var blur by rememberPreference(userSettingPreferences, UserSettingPreferences.detailsBackgroundBlurAmount)
			ListButton(
				onClick = { router.push("/voidstream/details-blur") },
				headingContent = { Text("Background Blur") },
				supportingContent = {
					Text(when (blur) {
						0 -> stringResource(R.string.pref_blur_none)
						5 -> stringResource(R.string.pref_blur_light)
						10 -> stringResource(R.string.pref_blur_medium)
						15 -> stringResource(R.string.pref_blur_strong)
						20 -> stringResource(R.string.pref_blur_extra_strong)
						else -> "${blur}dp"
					})
				},
			)
		}

		item {
			// Uses the same five-step mapping as the details blur row but reads
			// browsingBackgroundBlurAmount, so the two when blocks have to be kept in step if the
			// steps change.
			var browseBlur by rememberPreference(userSettingPreferences, UserSettingPreferences.browsingBackgroundBlurAmount)
			ListButton(
				onClick = { router.push("/voidstream/browsing-blur") },
				headingContent = { Text(stringResource(R.string.pref_browsing_background_blur_amount)) },
				supportingContent = {
					Text(when (browseBlur) {
						0 -> stringResource(R.string.pref_blur_none)
						5 -> stringResource(R.string.pref_blur_light)
						10 -> stringResource(R.string.pref_blur_medium)
						15 -> stringResource(R.string.pref_blur_strong)
						20 -> stringResource(R.string.pref_blur_extra_strong)
						else -> "${browseBlur}dp"
					})
				},
			)
		}

		// --- Ratings ---
		item {
			Text(text = stringResource(R.string.pref_header_ratings))
		}

		item {
			// Stored in UserSettingPreferences, and toggled in place with the checkbox reading the
			// same delegated variable.
			var additionalRatings by rememberPreference(userSettingPreferences, UserSettingPreferences.enableAdditionalRatings)
			ListButton(
				onClick = { additionalRatings = !additionalRatings },
				headingContent = { Text(stringResource(R.string.pref_enable_additional_ratings)) },
				supportingContent = { Text(stringResource(R.string.pref_enable_additional_ratings_description)) },
				leadingContent = { Icon(painterResource(R.drawable.ic_star), contentDescription = null) },
				trailingContent = { Checkbox(checked = additionalRatings) },
			)
		}

		item {
			// Only a preview of the key is shown: take(8) keeps at most the first eight characters
			// and three dots follow, so a key shorter than eight characters appears whole plus the
			// dots, while an empty key shows the description text instead.
			var apiKey by rememberPreference(userSettingPreferences, UserSettingPreferences.mdblistApiKey)
			ListButton(
				onClick = { router.push("/voidstream/mdblist-api-key") },
				headingContent = { Text(stringResource(R.string.pref_mdblist_api_key)) },
				supportingContent = {
					Text(if (apiKey.isNotEmpty()) "API Key: ${apiKey.take(8)}..." else stringResource(R.string.pref_mdblist_api_key_description))
				},
				leadingContent = { Icon(painterResource(R.drawable.ic_star), contentDescription = null) },
			)
		}

		// --- Playback ---
		item {
			Text(text = stringResource(R.string.pref_playback))
		}

		item {
			// Stored in UserPreferences, unlike the rating rows above, which use
			// UserSettingPreferences.
			var subtitleDefault by rememberPreference(userPreferences, UserPreferences.subtitlesDefaultToNone)
			ListButton(
				onClick = { subtitleDefault = !subtitleDefault },
				headingContent = { Text(stringResource(R.string.pref_subtitles_default_to_none)) },
				supportingContent = { Text(stringResource(R.string.pref_subtitles_default_to_none_description)) },
				trailingContent = { Checkbox(checked = subtitleDefault) },
			)
		}

		// A navigation-only row with no bound preference; its settings live on the
		// parental-controls route.
		item {
			ListButton(
				onClick = { router.push("/voidstream/parental-controls") },
				headingContent = { Text(stringResource(R.string.pref_parental_controls)) },
				supportingContent = { Text(stringResource(R.string.pref_parental_controls_description)) },
				leadingContent = { Icon(painterResource(R.drawable.ic_lock), contentDescription = null) },
			)
		}

		// --- SyncPlay ---
		item {
			Text(text = stringResource(R.string.lbl_other))
		}

		// A navigation-only row that opens the syncplay route and binds no preference.
		item {
			ListButton(
				onClick = { router.push("/voidstream/syncplay") },
				headingContent = { Text(stringResource(R.string.syncplay_settings)) },
				supportingContent = { Text(stringResource(R.string.syncplay_settings_description)) },
				leadingContent = { Icon(painterResource(R.drawable.ic_users), contentDescription = null) },
			)
		}
	}
}

@Composable
internal fun getOverlayColorLabel(value: String): String = when (value) {
	"dark_blue" -> stringResource(R.string.pref_media_bar_color_dark_blue)
	"dark_green" -> stringResource(R.string.pref_media_bar_color_dark_green)
	"indigo" -> stringResource(R.string.pref_media_bar_color_indigo)
	"purple" -> stringResource(R.string.pref_media_bar_color_purple)
	"gray" -> stringResource(R.string.pref_media_bar_color_gray)
	"navy" -> stringResource(R.string.pref_media_bar_color_navy)
	"teal" -> stringResource(R.string.pref_media_bar_color_teal)
	"black" -> stringResource(R.string.pref_media_bar_color_black)
	"brown" -> stringResource(R.string.pref_media_bar_color_brown)
	"slate" -> stringResource(R.string.pref_media_bar_color_slate)
	"charcoal" -> stringResource(R.string.pref_media_bar_color_charcoal)
	"dark_red" -> stringResource(R.string.pref_media_bar_color_dark_red)
	else -> value
}
