package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.constant.NavbarPosition
import org.daldano.androidtv.ui.settings.composable.SettingsOption

// Stored value → label of each "App features" picker, in the order the picker lists them.

internal val navbarPositionLabels = mapOf(
	NavbarPosition.TOP to R.string.pref_navbar_position_top,
	NavbarPosition.LEFT to R.string.pref_navbar_position_left,
)

/**
 * Used by both the shuffle and the media bar content type.
 */
internal val contentTypeLabels = mapOf(
	"movies" to R.string.pref_shuffle_movies,
	"tv" to R.string.pref_shuffle_tv,
	"both" to R.string.pref_shuffle_both,
)

internal val mediaBarItemCountLabels = mapOf(
	"5" to R.string.pref_media_bar_5_items,
	"10" to R.string.pref_media_bar_10_items,
	"15" to R.string.pref_media_bar_15_items,
)

internal val mediaBarOpacityLabels = mapOf(
	30 to R.string.pref_media_bar_opacity_30,
	40 to R.string.pref_media_bar_opacity_40,
	50 to R.string.pref_media_bar_opacity_50,
	60 to R.string.pref_media_bar_opacity_60,
	70 to R.string.pref_media_bar_opacity_70,
)

internal val overlayColorLabels = mapOf(
	"dark_blue" to R.string.pref_media_bar_color_dark_blue,
	"dark_green" to R.string.pref_media_bar_color_dark_green,
	"indigo" to R.string.pref_media_bar_color_indigo,
	"purple" to R.string.pref_media_bar_color_purple,
	"gray" to R.string.pref_media_bar_color_gray,
	"navy" to R.string.pref_media_bar_color_navy,
	"teal" to R.string.pref_media_bar_color_teal,
	"black" to R.string.pref_media_bar_color_black,
	"brown" to R.string.pref_media_bar_color_brown,
	"slate" to R.string.pref_media_bar_color_slate,
	"charcoal" to R.string.pref_media_bar_color_charcoal,
	"dark_red" to R.string.pref_media_bar_color_dark_red,
)

internal val seasonalLabels = mapOf(
	"none" to R.string.pref_seasonal_none,
	"winter" to R.string.pref_seasonal_winter,
	"spring" to R.string.pref_seasonal_spring,
	"summer" to R.string.pref_seasonal_summer,
	"fall" to R.string.pref_seasonal_fall,
	"halloween" to R.string.pref_seasonal_halloween,
)

/**
 * Used by both the details and the browsing background blur.
 */
internal val blurLabels = mapOf(
	0 to R.string.pref_blur_none,
	5 to R.string.pref_blur_light,
	10 to R.string.pref_blur_medium,
	15 to R.string.pref_blur_strong,
	20 to R.string.pref_blur_extra_strong,
)

/**
 * One picker option per entry of [labels].
 */
internal fun <T> labelOptions(labels: Map<T, Int>) = labels.map { (value, label) -> SettingsOption(value, { stringResource(label) }) }
