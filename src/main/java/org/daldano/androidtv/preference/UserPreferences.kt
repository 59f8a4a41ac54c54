/*
 * Declares the device-wide keys kept in one "user_preferences" file; callers read and write them
 * through PreferenceStore, as in prefs[UserPreferences.appTheme]. The type of each default fixes
 * how its value is stored. A key that was never written reads as its default. SharedPreferences
 * getters throw ClassCastException when the stored value has another type, so once values exist a
 * key's default type can't change.
 */
package org.daldano.androidtv.preference

import android.content.Context
import org.daldano.androidtv.preference.constant.AppTheme
import org.daldano.androidtv.preference.constant.AudioBehavior
import org.daldano.androidtv.preference.constant.AuthenticationSortBy
import org.daldano.androidtv.preference.constant.AutoSignInBehavior
import org.daldano.androidtv.preference.constant.ClockBehavior
import org.daldano.androidtv.preference.constant.NavbarPosition
import org.daldano.androidtv.preference.constant.NextUpBehavior
import org.daldano.androidtv.preference.constant.RefreshRateSwitchingBehavior
import org.daldano.androidtv.preference.constant.ScreensaverMode
import org.daldano.androidtv.preference.constant.StillWatchingBehavior
import org.daldano.androidtv.preference.constant.VideoPlayerType
import org.daldano.androidtv.preference.constant.WatchedIndicatorBehavior
import org.daldano.androidtv.preference.constant.ZoomMode

/**
 * Device-local preferences.
 */
class UserPreferences(context: Context) : PreferenceStore(
	context.getSharedPreferences("user_preferences", Context.MODE_PRIVATE)
) {
	/**
	 * These are keys only; every UserPreferences instance opens the same file, so any instance
	 * reads what another one wrote.
	 */
	companion object {
		// Navigation and toolbar
		val navbarPosition = Preference("navbar_position", NavbarPosition.TOP)
		val showShuffleButton = Preference("show_shuffle_button", true)
		val showGenresButton = Preference("show_genres_button", true)
		val showFavoritesButton = Preference("show_favorites_button", true)
		val showLibrariesInToolbar = Preference("show_libraries_in_toolbar", true)
		/**
		 * A free-form string: the store hands back whatever was written, and an unknown value is
		 * not replaced by the default "both".
		 */
		val shuffleContentType = Preference("shuffle_content_type", "both")

		// Home and libraries
		val mergeContinueWatchingNextUp = Preference("merge_continue_watching_next_up", false)
		val enableMultiServerLibraries = Preference("enable_multi_server_libraries", false)
		val enableFolderView = Preference("enable_folder_view", false)
		val confirmExit = Preference("confirm_exit", true)
		/**
		 * Free-form like shuffleContentType; nothing checks the value against a fixed set.
		 */
		val seasonalSurprise = Preference("seasonal_surprise", "none")

		// Customization
		val appTheme = Preference("app_theme", AppTheme.DARK)
		/**
		 * If the stored name matches no ClockBehavior constant, for example after a rename, the
		 * enum lookup returns ALWAYS.
		 */
		val clockBehavior = Preference("clock_behavior", ClockBehavior.ALWAYS)
		val watchedIndicatorBehavior = Preference("watched_indicator_behavior", WatchedIndicatorBehavior.ALWAYS)
		val backdropEnabled = Preference("backdrop_enabled", true)
		val seriesThumbnailsEnabled = Preference("series_thumbnails_enabled", false)

		// SyncPlay
		val syncPlayEnabled = Preference("syncplay_enabled", false)
		val syncPlayEnableSyncCorrection = Preference("syncplay_enable_sync_correction", true)
		val syncPlayUseSpeedToSync = Preference("syncplay_use_speed_to_sync", true)
		/**
		 * With the defaults the speed-to-sync window runs from 60.0 to 1000.0. Each bound is
		 * written on its own, and nothing here keeps the minimum below the maximum.
		 */
		val syncPlayMinDelaySpeedToSync = Preference("syncplay_min_delay_speed_to_sync", 60.0)
		val syncPlayMaxDelaySpeedToSync = Preference("syncplay_max_delay_speed_to_sync", 1000.0)
		val syncPlaySpeedToSyncDuration = Preference("syncplay_speed_to_sync_duration", 1000.0)
		val syncPlayUseSkipToSync = Preference("syncplay_use_skip_to_sync", true)
		/**
		 * With the defaults, 400.0 lies between the two speed-to-sync bounds, 60.0 and 1000.0.
		 */
		val syncPlayMinDelaySkipToSync = Preference("syncplay_min_delay_skip_to_sync", 400.0)
		val syncPlayExtraTimeOffset = Preference("syncplay_extra_time_offset", 0.0)

		// Updates
		val updateBetaChannel = Preference("update_beta_channel", false)

		// Authentication
		val accountsSortBy = Preference("accounts_sort_by", AuthenticationSortBy.LAST_USE)
		val autoSignInBehavior = Preference("auto_sign_in_behavior", AutoSignInBehavior.LAST_USER)
		val pinCodes = Preference("pin_codes", "")

		// Screensaver
		val screensaverInAppEnabled = Preference("screensaver_inapp_enabled", true)
		/**
		 * A Long, so it is written with putLong. An existing value stored under this key as
		 * another type would throw on read.
		 */
		val screensaverInAppTimeout = Preference("screensaver_inapp_timeout", 300000L)
		val screensaverMode = Preference("screensaver_mode", ScreensaverMode.LIBRARY)
		val screensaverDimmingLevel = Preference("screensaver_dimming_level", 0)
		val screensaverAgeRatingMax = Preference("screensaver_age_rating_max", 13)

		// Subtitles
		val subtitlesDefaultToNone = Preference("subtitles_default_to_none", false)
		/**
		 * 0xFFFFFFFF is above Int.MAX_VALUE, so the three subtitle colors are Long preferences and
		 * are written with putLong.
		 */
		val subtitlesTextColor = Preference("subtitles_text_color", 0xFFFFFFFFL)
		val subtitlesBackgroundColor = Preference("subtitles_background_color", 0xFF000000L)
		val subtitleTextStrokeColor = Preference("subtitles_text_stroke_color", 0xFF000000L)

		// Playback
		val videoPlayer = Preference("video_player", VideoPlayerType.INTERNAL)
		val nextUpBehavior = Preference("next_up_behavior", NextUpBehavior.EXTENDED)
		/**
		 * A stored name that matches no StillWatchingBehavior constant reads back as DEFAULT.
		 */
		val stillWatchingBehavior = Preference("still_watching_behavior", StillWatchingBehavior.DEFAULT)
		val prerollsEnabled = Preference("prerolls_enabled", false)
		/**
		 * One string of comma-separated SEGMENT=ACTION pairs, where the actions in the default are
		 * MediaSegmentAction names. The store neither parses nor checks it.
		 */
		val mediaSegmentActions = Preference("media_segment_actions", "INTRO=ASK_TO_SKIP,OUTRO=ASK_TO_SKIP")
		val resumeSubtractDuration = Preference("resume_subtract_duration", 0)
		/**
		 * A plain Int with no range check here; any value written, zero or negative included, is
		 * returned as stored.
		 */
		val maxBitrate = Preference("max_bitrate", 120000)
		val maxVideoResolution = Preference("max_video_resolution", 0)
		val refreshRateSwitchingBehavior = Preference("refresh_rate_switching_behavior", RefreshRateSwitchingBehavior.DISABLED)
		val playerZoomMode = Preference("player_zoom_mode", ZoomMode.FIT)
		/**
		 * Stored by constant name, DIRECT_STREAM or DOWNMIX_TO_STEREO.
		 */
		val audioBehavior = Preference("audio_behavior", AudioBehavior.DIRECT_STREAM)

		// Telemetry and developer
		val crashReportEnabled = Preference("crash_report_enabled", true)
		val crashReportIncludeLogs = Preference("crash_report_include_logs", true)
		val debuggingEnabled = Preference("debugging_enabled", false)
	}
}
