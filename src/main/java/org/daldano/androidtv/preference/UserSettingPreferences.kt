/*
 * Keeps display settings in one "user_settings" file whose name holds no user id. Most keys are
 * read and written through PreferenceStore directly. The home section list is a private string
 * key, reached only through homeSectionsConfig, which parses and formats it.
 */
package org.daldano.androidtv.preference

import android.content.Context
import org.daldano.androidtv.constant.HomeSectionType
import org.daldano.androidtv.preference.constant.ImageType
import org.daldano.androidtv.preference.constant.LiveTvChannelOrder

/**
 * Per-user display settings: media bar, theme music, blur, ratings, home rows and guide.
 */
class UserSettingPreferences(context: Context) : PreferenceStore(
	context.getSharedPreferences("user_settings", Context.MODE_PRIVATE)
) {
	/**
	 * The home sections with their order, stored as "TYPE:enabled:order" entries.
	 */
	var homeSectionsConfig: List<HomeSectionConfig>
		get() = this[homeSections].split(",").mapNotNull { entry ->
			val (type, enabled, order) = entry.split(":").takeIf { it.size == 3 } ?: return@mapNotNull null
			// An entry is dropped unless it splits into exactly three parts, names a
			// HomeSectionType and carries an Int order; enabled is true only for "true" in any
			// case. Example: "MEDIA_BAR:yes:0,MEDIA_BAR:true" yields one config, MEDIA_BAR
			// disabled at order 0. NONE parses like any other type, duplicates are kept, and the
			// list keeps its stored order rather than sorting by order. If no entry survives, the
			// empty default included, defaults() is returned.
			HomeSectionConfig(
				type = HomeSectionType.entries.firstOrNull { it.name == type } ?: return@mapNotNull null,
				enabled = enabled.toBoolean(),
				order = order.toIntOrNull() ?: return@mapNotNull null,
			)
		}.ifEmpty { HomeSectionConfig.defaults() }
		set(value) {
			// Writes without any checks; an empty list stores an empty string, which reads back as
			// defaults().
			this[homeSections] = value.joinToString(",") { "${it.type.name}:${it.enabled}:${it.order}" }
		}

	companion object {
		/**
		 * Private, so other classes go through homeSectionsConfig and its fixed
		 * "TYPE:enabled:order" format.
		 */
		private val homeSections = Preference("home_sections", "")

		// Media bar
		val mediaBarEnabled = Preference("media_bar_enabled", true)
		val mediaBarContentType = Preference("media_bar_content_type", "both")
		/**
		 * A String, not an Int, so it is stored with putString under this key.
		 */
		val mediaBarItemCount = Preference("media_bar_item_count", "10")
		val mediaBarOverlayOpacity = Preference("media_bar_overlay_opacity", 50)
		val mediaBarOverlayColor = Preference("media_bar_overlay_color", "black")
		val mediaBarSwapLayout = Preference("media_bar_swap_layout", false)

		// Theme music
		val themeMusicEnabled = Preference("theme_music_enabled", false)
		val themeMusicOnHomeRows = Preference("theme_music_on_home_rows", false)
		val themeMusicVolume = Preference("theme_music_volume", 50)

		// Blur
		val detailsBackgroundBlurAmount = Preference("details_background_blur_amount", 10)
		val browsingBackgroundBlurAmount = Preference("browsing_background_blur_amount", 10)

		// Ratings
		val enableAdditionalRatings = Preference("enable_additional_ratings", false)
		val mdblistApiKey = Preference("mdblist_api_key", "")
		/**
		 * The default holds the id values of RatingSource.CRITIC and COMMUNITY, not their constant
		 * names.
		 */
		val enabledRatings = Preference("enabled_ratings", "critic,community")
		val enableEpisodeRatings = Preference("enable_episode_ratings", false)
		val tmdbApiKey = Preference("tmdb_api_key", "")

		// Home rows
		val homeRowsImageType = Preference("home_rows_image_type", ImageType.POSTER)

		// Live TV guide
		val liveTvFilterMovies = Preference("live_tv_filter_movies", false)
		val liveTvFilterNews = Preference("live_tv_filter_news", false)
		val liveTvFilterSeries = Preference("live_tv_filter_series", false)
		val liveTvFilterKids = Preference("live_tv_filter_kids", false)
		val liveTvFilterSports = Preference("live_tv_filter_sports", false)
		val liveTvFilterPremieres = Preference("live_tv_filter_premieres", false)
		/**
		 * If the stored name matches no LiveTvChannelOrder constant, it reads as NUMBER.
		 */
		val liveTvChannelOrder = Preference("live_tv_channel_order", LiveTvChannelOrder.NUMBER)
	}
}
