/*
 * Enums for the preference values; all but NavbarPosition carry nameRes, a string resource id.
 * Enum preferences are saved by constant name. Renaming a constant makes saved values read back as
 * the preference's default, while adding or reordering constants leaves saved values intact.
 * Declaration order still matters where entries is used, as in the default order of
 * JellyseerrPreferences.rows.
 */
package org.daldano.androidtv.preference.constant

import org.daldano.androidtv.R

/**
 * Has no nameRes, unlike the other enums here; the UserPreferences default is TOP.
 */
enum class NavbarPosition {
	TOP,
	LEFT,
}

enum class AppTheme(val nameRes: Int) {
	DARK(R.string.pref_theme_dark),
	EMERALD(R.string.pref_theme_emerald),
	MUTED_PURPLE(R.string.pref_theme_muted_purple),
}

/**
 * ALWAYS and NEVER share lbl_always and lbl_never with WatchedIndicatorBehavior.
 */
enum class ClockBehavior(val nameRes: Int) {
	ALWAYS(R.string.lbl_always),
	IN_VIDEO(R.string.pref_clock_display_playback),
	IN_MENUS(R.string.pref_clock_display_browsing),
	NEVER(R.string.lbl_never),
}

enum class WatchedIndicatorBehavior(val nameRes: Int) {
	ALWAYS(R.string.lbl_always),
	HIDE_UNWATCHED(R.string.lbl_hide_unwatched_count),
	HIDE_WATCHED(R.string.lbl_hide_watched_checkmark),
	NEVER(R.string.lbl_never),
}

enum class AuthenticationSortBy(val nameRes: Int) {
	LAST_USE(R.string.last_use),
	ALPHABETICAL(R.string.alphabetical),
}

enum class AutoSignInBehavior(val nameRes: Int) {
	LAST_USER(R.string.user_picker_last_user_title),
	DISABLED(R.string.user_picker_disable_title),
}

enum class ScreensaverMode(val nameRes: Int) {
	LIBRARY(R.string.pref_screensaver_mode_library),
	LOGO(R.string.pref_screensaver_mode_logo),
}

/**
 * Declared from smallest to largest, so ordinal follows size; LibraryPreferences defaults to
 * MEDIUM.
 */
enum class ImageSize(val nameRes: Int) {
	SMALLEST(R.string.image_size_smallest),
	SMALL(R.string.image_size_small),
	MEDIUM(R.string.image_size_medium),
	LARGE(R.string.image_size_large),
	XLARGE(R.string.image_size_xlarge),
}

/**
 * Used by both LibraryPreferences.imageType and UserSettingPreferences.homeRowsImageType, and both
 * default to POSTER.
 */
enum class ImageType(val nameRes: Int) {
	POSTER(R.string.image_type_poster),
	THUMBNAIL(R.string.image_type_thumbnail),
	BANNER(R.string.image_type_banner),
}

enum class GridDirection(val nameRes: Int) {
	HORIZONTAL(R.string.grid_direction_horizontal),
	VERTICAL(R.string.grid_direction_vertical),
}

enum class LiveTvChannelOrder(val nameRes: Int) {
	NUMBER(R.string.lbl_guide_option_number),
	LAST_PLAYED(R.string.lbl_guide_option_played),
}

enum class VideoPlayerType(val nameRes: Int) {
	INTERNAL(R.string.video_player_internal),
	EXTERNAL(R.string.video_player_external),
}

/**
 * DISABLED reuses R.string.disabled, as StillWatchingBehavior and RefreshRateSwitchingBehavior do.
 */
enum class NextUpBehavior(val nameRes: Int) {
	EXTENDED(R.string.lbl_next_up_extended),
	MINIMAL(R.string.lbl_next_up_minimal),
	DISABLED(R.string.disabled),
}

enum class StillWatchingBehavior(val nameRes: Int) {
	SHORT(R.string.lbl_still_watching_short),
	DEFAULT(R.string.lbl_still_watching_default),
	LONG(R.string.lbl_still_watching_long),
	VERY_LONG(R.string.lbl_still_watching_very_long),
	DISABLED(R.string.disabled),
}

/**
 * ASK_TO_SKIP appears by name in the UserPreferences.mediaSegmentActions default, so renaming it
 * changes what that stored string refers to.
 */
enum class MediaSegmentAction(val nameRes: Int) {
	NOTHING(R.string.segment_action_nothing),
	ASK_TO_SKIP(R.string.segment_action_ask_to_skip),
	SKIP(R.string.segment_action_skip),
}

enum class RefreshRateSwitchingBehavior(val nameRes: Int) {
	DISABLED(R.string.disabled),
	SCALE_ON_TV(R.string.pref_refresh_rate_scale_on_tv),
	SCALE_ON_DEVICE(R.string.pref_refresh_rate_scale_on_device),
}

enum class ZoomMode(val nameRes: Int) {
	FIT(R.string.lbl_fit),
	AUTO_CROP(R.string.lbl_auto_crop),
	STRETCH(R.string.lbl_stretch),
}

enum class AudioBehavior(val nameRes: Int) {
	DIRECT_STREAM(R.string.pref_audio_direct),
	DOWNMIX_TO_STEREO(R.string.pref_audio_compat),
}

/**
 * Declaration order here is the default JellyseerrPreferences.rows value,
 * "RECENT_REQUESTS,TRENDING,…,NETWORKS", with all ten names.
 */
enum class JellyseerrRow(val nameRes: Int) {
	RECENT_REQUESTS(R.string.jellyseerr_row_recent_requests),
	TRENDING(R.string.jellyseerr_row_trending),
	POPULAR_MOVIES(R.string.jellyseerr_row_popular_movies),
	POPULAR_SERIES(R.string.jellyseerr_row_popular_series),
	UPCOMING_MOVIES(R.string.jellyseerr_row_upcoming_movies),
	UPCOMING_SERIES(R.string.jellyseerr_row_upcoming_series),
	MOVIE_GENRES(R.string.jellyseerr_row_movie_genres),
	SERIES_GENRES(R.string.jellyseerr_row_series_genres),
	STUDIOS(R.string.jellyseerr_row_studios),
	NETWORKS(R.string.jellyseerr_row_networks),
}

/**
 * id is a lowercase key separate from the constant name, for example "rt_audience" for
 * RT_AUDIENCE.
 */
enum class RatingSource(val id: String, val nameRes: Int) {
	CRITIC("critic", R.string.lbl_critic_rating),
	COMMUNITY("community", R.string.lbl_community_rating),
	IMDB("imdb", R.string.pref_rating_source_imdb),
	TMDB("tmdb", R.string.pref_rating_source_tmdb),
	RT_AUDIENCE("rt_audience", R.string.pref_rating_source_rt_audience),
	METACRITIC("metacritic", R.string.pref_rating_source_metacritic),
	TRAKT("trakt", R.string.pref_rating_source_trakt),
	LETTERBOXD("letterboxd", R.string.pref_rating_source_letterboxd),
	ROGEREBERT("rogerebert", R.string.pref_rating_source_rogerebert),
	MYANIMELIST("myanimelist", R.string.pref_rating_source_myanimelist),
	ANILIST("anilist", R.string.pref_rating_source_anilist),
	KINOPOISK("kinopoisk", R.string.pref_rating_source_kinopoisk),
	ALLOCINE("allocine", R.string.pref_rating_source_allocine),
	DOUBAN("douban", R.string.pref_rating_source_douban),
}
