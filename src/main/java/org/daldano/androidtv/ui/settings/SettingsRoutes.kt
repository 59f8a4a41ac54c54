package org.daldano.androidtv.ui.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import org.daldano.androidtv.ui.navigation.RouteContext
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamScreen

/**
 * Used instead of the runtime's `composableLambdaInstance` by the route lambdas of this package: the
 * compiler already makes each `@Composable { … }` passed here a ComposableLambda, and wrapping that
 * in another one breaks the call with a RouteContext (the outer one can't call the inner one with
 * three arguments).
 */
@Suppress("UNUSED_PARAMETER")
internal fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda = block as ComposableLambda

/**
 * The "App features" screen has no entry in the generated route lambdas, so it gets its own here.
 * This file is not named Routes.kt: the compiler would name its lambda class like the
 * hand-written `ComposableSingletons$RoutesKt`.
 */
private val appFeaturesRoute = composableLambdaInstance(
	1165318739, false
) @Composable { _: RouteContext ->
	SettingsVoidStreamScreen()
}

/**
 * Every settings path, in the order of the route lambdas, mapped to the lambda that shows it.
 */
val settingsRoutes: Map<String, ComposableLambda> = linkedMapOf(
	"/" to `ComposableSingletons$RoutesKt`.mainRoute,
	"/authentication" to `ComposableSingletons$RoutesKt`.authenticationRoute,
	"/authentication/from-login" to `ComposableSingletons$RoutesKt`.authenticationFromLoginRoute,
	"/authentication/server/{serverId}" to `ComposableSingletons$RoutesKt`.authenticationServerRoute,
	"/authentication/server/{serverId}/user/{userId}" to `ComposableSingletons$RoutesKt`.authenticationServerUserRoute,
	"/authentication/sort-by" to `ComposableSingletons$RoutesKt`.authenticationSortByRoute,
	"/authentication/auto-sign-in" to `ComposableSingletons$RoutesKt`.authenticationAutoSignInRoute,
	"/authentication/pin-code" to `ComposableSingletons$RoutesKt`.authenticationPinCodeRoute,
	"/customization" to `ComposableSingletons$RoutesKt`.customizationRoute,
	"/customization/theme" to `ComposableSingletons$RoutesKt`.customizationThemeRoute,
	"/customization/clock" to `ComposableSingletons$RoutesKt`.customizationClockRoute,
	"/customization/watch-indicators" to `ComposableSingletons$RoutesKt`.customizationWatchedIndicatorRoute,
	"/customization/rating-type" to `ComposableSingletons$RoutesKt`.customizationRatingTypeRoute,
	"/customization/screensaver" to `ComposableSingletons$RoutesKt`.screensaverRoute,
	"/customization/screensaver/timeout" to `ComposableSingletons$RoutesKt`.screensaverTimeoutRoute,
	"/customization/screensaver/age-rating" to `ComposableSingletons$RoutesKt`.screensaverAgeRatingRoute,
	"/customization/screensaver/mode" to `ComposableSingletons$RoutesKt`.screensaverModeRoute,
	"/customization/screensaver/dimming" to `ComposableSingletons$RoutesKt`.screensaverDimmingRoute,
	"/customization/subtitles" to `ComposableSingletons$RoutesKt`.subtitlesRoute,
	"/customization/subtitles/text-color" to `ComposableSingletons$RoutesKt`.subtitlesTextColorRoute,
	"/customization/subtitles/background-color" to `ComposableSingletons$RoutesKt`.subtitlesBackgroundColorRoute,
	"/customization/subtitles/text-stroke-color" to `ComposableSingletons$RoutesKt`.subtitleTextStrokeColorRoute,
	"/libraries" to `ComposableSingletons$RoutesKt`.librariesRoute,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}" to `ComposableSingletons$RoutesKt`.librariesDisplayRoute,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}/image-size" to `ComposableSingletons$RoutesKt`.librariesDisplayImageSizeRoute,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}/image-type" to `ComposableSingletons$RoutesKt`.librariesDisplayImageTypeRoute,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}/grid" to `ComposableSingletons$RoutesKt`.librariesDisplayGridRoute,
	"/home" to `ComposableSingletons$RoutesKt`.homeRoute,
	"/livetv/guide/filters" to `ComposableSingletons$RoutesKt`.liveTvGuideFiltersRoute,
	"/livetv/guide/options" to `ComposableSingletons$RoutesKt`.liveTvGuideOptionsRoute,
	"/livetv/guide/channel-order" to `ComposableSingletons$RoutesKt`.liveTvGuideChannelOrderRoute,
	"/playback" to `ComposableSingletons$RoutesKt`.playbackRoute,
	"/playback/player" to `ComposableSingletons$RoutesKt`.playbackPlayerRoute,
	"/playback/next-up" to `ComposableSingletons$RoutesKt`.playbackNextUpRoute,
	"/playback/next-up/behavior" to `ComposableSingletons$RoutesKt`.playbackNextUpBehaviorRoute,
	"/playback/inactivity-prompt" to `ComposableSingletons$RoutesKt`.playbackInactivityPromptRoute,
	"/playback/prerolls" to `ComposableSingletons$RoutesKt`.playbackPrerollsRoute,
	"/playback/media-segments" to `ComposableSingletons$RoutesKt`.playbackMediaSegmentsRoute,
	"/playback/media-segments/{segmentType}" to `ComposableSingletons$RoutesKt`.playbackMediaSegmentRoute,
	"/playback/advanced" to `ComposableSingletons$RoutesKt`.playbackAdvancedRoute,
	"/playback/resume-subtract-duration" to `ComposableSingletons$RoutesKt`.playbackResumeSubtractDurationRoute,
	"/playback/max-bitrate" to `ComposableSingletons$RoutesKt`.playbackMaxBitrateRoute,
	"/playback/max-resolution" to `ComposableSingletons$RoutesKt`.playbackMaxResolutionRoute,
	"/playback/refresh-rate-switching" to `ComposableSingletons$RoutesKt`.playbackRefreshRateSwitchingBehaviorRoute,
	"/playback/zoom-mode" to `ComposableSingletons$RoutesKt`.playbackZoomModeRoute,
	"/playback/audio-behavior" to `ComposableSingletons$RoutesKt`.playbackAudioBehaviorRoute,
	"/jellyseerr" to `ComposableSingletons$RoutesKt`.jellyseerrRoute,
	"/jellyseerr/rows" to `ComposableSingletons$RoutesKt`.jellyseerrRowsRoute,
	"/voidstream" to appFeaturesRoute,
	"/voidstream/navbar-position" to `ComposableSingletons$RoutesKt`.appFeaturesNavbarPositionRoute,
	"/voidstream/shuffle-content-type" to `ComposableSingletons$RoutesKt`.appFeaturesShuffleContentTypeRoute,
	"/voidstream/media-bar-content-type" to `ComposableSingletons$RoutesKt`.appFeaturesMediaBarContentTypeRoute,
	"/voidstream/media-bar-item-count" to `ComposableSingletons$RoutesKt`.appFeaturesMediaBarItemCountRoute,
	"/voidstream/media-bar-opacity" to `ComposableSingletons$RoutesKt`.appFeaturesMediaBarOpacityRoute,
	"/voidstream/media-bar-color" to `ComposableSingletons$RoutesKt`.appFeaturesMediaBarColorRoute,
	"/voidstream/theme-music-volume" to `ComposableSingletons$RoutesKt`.appFeaturesThemeMusicVolumeRoute,
	"/voidstream/seasonal-surprise" to `ComposableSingletons$RoutesKt`.appFeaturesSeasonalSurpriseRoute,
	"/voidstream/home-rows-image" to `ComposableSingletons$RoutesKt`.appFeaturesHomeRowsImageRoute,
	"/voidstream/details-blur" to `ComposableSingletons$RoutesKt`.appFeaturesDetailsBlurRoute,
	"/voidstream/browsing-blur" to `ComposableSingletons$RoutesKt`.appFeaturesBrowsingBlurRoute,
	"/voidstream/mdblist-api-key" to `ComposableSingletons$RoutesKt`.appFeaturesMdblistApiKeyRoute,
	"/voidstream/tmdb-api-key" to `ComposableSingletons$RoutesKt`.appFeaturesTmdbApiKeyRoute,
	"/voidstream/parental-controls" to `ComposableSingletons$RoutesKt`.appFeaturesParentalControlsRoute,
	"/voidstream/syncplay" to `ComposableSingletons$RoutesKt`.appFeaturesSyncPlayRoute,
	"/voidstream/syncplay/min-delay-speed-to-sync" to `ComposableSingletons$RoutesKt`.syncPlayMinDelaySpeedToSyncRoute,
	"/voidstream/syncplay/max-delay-speed-to-sync" to `ComposableSingletons$RoutesKt`.syncPlayMaxDelaySpeedToSyncRoute,
	"/voidstream/syncplay/speed-to-sync-duration" to `ComposableSingletons$RoutesKt`.syncPlaySpeedToSyncDurationRoute,
	"/voidstream/syncplay/min-delay-skip-to-sync" to `ComposableSingletons$RoutesKt`.syncPlayMinDelaySkipToSyncRoute,
	"/voidstream/syncplay/extra-time-offset" to `ComposableSingletons$RoutesKt`.syncPlayExtraTimeOffsetRoute,
	"/syncplay" to `ComposableSingletons$RoutesKt`.syncPlayRoute,
	"/telemetry" to `ComposableSingletons$RoutesKt`.telemetryRoute,
	"/developer" to `ComposableSingletons$RoutesKt`.developerRoute,
	"/report-issue" to `ComposableSingletons$RoutesKt`.reportIssueRoute,
	"/about/{fromLogin}" to `ComposableSingletons$RoutesKt`.aboutRoute,
	"/licenses" to `ComposableSingletons$RoutesKt`.licensesRoute,
	"/licenses/{artifactId}" to `ComposableSingletons$RoutesKt`.licenseRoute,
)
