package org.daldano.androidtv.ui.settings.screen.voidstream

import androidx.compose.ui.res.stringResource
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.constant.NavbarPosition
import org.daldano.androidtv.ui.settings.composable.SettingsOption
import org.daldano.androidtv.ui.settings.screen.customization.getBlurLabel
import org.daldano.androidtv.ui.settings.screen.customization.getSeasonalLabel
import org.daldano.androidtv.ui.settings.screen.customization.getShuffleContentTypeLabel
import org.daldano.androidtv.ui.settings.screen.home.getMediaBarItemCountLabel

// The options of each "App features" picker, in the order the picker lists them.

internal val navbarPositionLabels = mapOf(
	NavbarPosition.TOP to R.string.pref_navbar_position_top,
	NavbarPosition.LEFT to R.string.pref_navbar_position_left,
)

/**
 * Used by both the shuffle and the media bar content type.
 */
internal val contentTypeOptions = listOf("movies", "tv", "both").map { type -> SettingsOption(type, { getShuffleContentTypeLabel(type) }) }

/**
 * Counts are stored as the strings "5", "10" and "15", not as numbers.
 */
internal val mediaBarItemCountOptions = listOf("5", "10", "15").map { count -> SettingsOption(count, { getMediaBarItemCountLabel(count) }) }

/**
 * The keys are the stored opacity values 30 to 70 in steps of 10. mapOf keeps insertion order, so
 * labelOptions lists them ascending.
 */
internal val mediaBarOpacityLabels = mapOf(
	30 to R.string.pref_media_bar_opacity_30,
	40 to R.string.pref_media_bar_opacity_40,
	50 to R.string.pref_media_bar_opacity_50,
	60 to R.string.pref_media_bar_opacity_60,
	70 to R.string.pref_media_bar_opacity_70,
)

/**
 * The stored value is the color key string. The picker lists the twelve keys in this order.
 */
internal val overlayColorOptions = listOf(
	"dark_blue", "dark_green", "indigo", "purple", "gray", "navy", "teal", "black", "brown", "slate", "charcoal", "dark_red",
).map { color -> SettingsOption(color, { getOverlayColorLabel(color) }) }

/**
 * The stored value is the season key, with "none" listed first.
 */
internal val seasonalOptions = listOf("none", "winter", "spring", "summer", "fall", "halloween").map { season -> SettingsOption(season, { getSeasonalLabel(season) }) }

/**
 * Used by both the details and the browsing background blur.
 */
internal val blurOptions = listOf(0, 5, 10, 15, 20).map { amount -> SettingsOption(amount, { getBlurLabel(amount) }) }

/**
 * One picker option per entry of [labels].
 */
internal fun <T> labelOptions(labels: Map<T, Int>) = labels.map { (value, label) -> SettingsOption(value, { stringResource(label) }) }
