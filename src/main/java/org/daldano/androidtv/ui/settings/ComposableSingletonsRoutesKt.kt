/*
 * Maps each settings route to a composable lambda that draws that route's screen, with one
 * property per route kept in a single object. Each lambda receives a RouteContext. Most ignore it
 * and call a screen that takes no arguments. Some read string entries from its `parameters` map
 * and convert them, using `toUUIDOrNull` for ids, `MediaSegmentType.fromNameOrNull` for segment
 * types and a comparison with "true" for a flag. If a required entry is missing, or its conversion
 * gives null, the lambda returns without drawing anything. The SyncPlay numeric routes instead
 * hand a fixed preference, title and info strings, and min, max and step bounds to the shared
 * SettingsNumericScreen.
 */
package org.daldano.androidtv.ui.settings

import androidx.compose.runtime.Composable
import org.daldano.androidtv.R
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.navigation.RouteContext
import org.daldano.androidtv.ui.settings.composable.SettingsNumericScreen
import org.daldano.androidtv.ui.settings.screen.SettingsDeveloperScreen
import org.daldano.androidtv.ui.settings.screen.SettingsMainScreen
import org.daldano.androidtv.ui.settings.screen.SettingsReportIssueScreen
import org.daldano.androidtv.ui.settings.screen.SettingsTelemetryScreen
import org.daldano.androidtv.ui.settings.screen.about.SettingsAboutScreen
import org.daldano.androidtv.ui.settings.screen.authentication.SettingsAuthenticationAutoSignInScreen
import org.daldano.androidtv.ui.settings.screen.authentication.SettingsAuthenticationPinCodeScreen
import org.daldano.androidtv.ui.settings.screen.authentication.SettingsAuthenticationScreen
import org.daldano.androidtv.ui.settings.screen.authentication.SettingsAuthenticationServerScreen
import org.daldano.androidtv.ui.settings.screen.authentication.SettingsAuthenticationServerUserScreen
import org.daldano.androidtv.ui.settings.screen.authentication.SettingsAuthenticationSortByScreen
import org.daldano.androidtv.ui.settings.screen.customization.SettingsCustomizationClockScreen
import org.daldano.androidtv.ui.settings.screen.customization.SettingsCustomizationRatingTypeScreen
import org.daldano.androidtv.ui.settings.screen.customization.SettingsCustomizationScreen
import org.daldano.androidtv.ui.settings.screen.customization.SettingsCustomizationThemeScreen
import org.daldano.androidtv.ui.settings.screen.customization.SettingsCustomizationWatchedIndicatorScreen
import org.daldano.androidtv.ui.settings.screen.customization.subtitle.SettingsSubtitleTextStrokeColorScreen
import org.daldano.androidtv.ui.settings.screen.customization.subtitle.SettingsSubtitlesBackgroundColorScreen
import org.daldano.androidtv.ui.settings.screen.customization.subtitle.SettingsSubtitlesScreen
import org.daldano.androidtv.ui.settings.screen.customization.subtitle.SettingsSubtitlesTextColorScreen
import org.daldano.androidtv.ui.settings.screen.home.SettingsHomeScreen
import org.daldano.androidtv.ui.settings.screen.library.SettingsLibrariesDisplayGridScreen
import org.daldano.androidtv.ui.settings.screen.library.SettingsLibrariesDisplayImageSizeScreen
import org.daldano.androidtv.ui.settings.screen.library.SettingsLibrariesDisplayImageTypeScreen
import org.daldano.androidtv.ui.settings.screen.library.SettingsLibrariesDisplayScreen
import org.daldano.androidtv.ui.settings.screen.library.SettingsLibrariesScreen
import org.daldano.androidtv.ui.settings.screen.license.SettingsLicenseScreen
import org.daldano.androidtv.ui.settings.screen.license.SettingsLicensesScreen
import org.daldano.androidtv.ui.settings.screen.livetv.SettingsLiveTvGuideChannelOrderScreen
import org.daldano.androidtv.ui.settings.screen.livetv.SettingsLiveTvGuideFiltersScreen
import org.daldano.androidtv.ui.settings.screen.livetv.SettingsLiveTvGuideOptionsScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackAdvancedScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackAudioBehaviorScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackInactivityPromptScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackMaxBitrateScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackMaxResolutionScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackPlayerScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackPrerollsScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackRefreshRateSwitchingBehaviorScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackResumeSubtractDurationScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackScreen
import org.daldano.androidtv.ui.settings.screen.playback.SettingsPlaybackZoomModeScreen
import org.daldano.androidtv.ui.settings.screen.playback.mediasegment.SettingsPlaybackMediaSegmentScreen
import org.daldano.androidtv.ui.settings.screen.playback.mediasegment.SettingsPlaybackMediaSegmentsScreen
import org.daldano.androidtv.ui.settings.screen.playback.nextup.SettingsPlaybackNextUpBehaviorScreen
import org.daldano.androidtv.ui.settings.screen.playback.nextup.SettingsPlaybackNextUpScreen
import org.daldano.androidtv.ui.settings.screen.screensaver.SettingsScreensaverAgeRatingScreen
import org.daldano.androidtv.ui.settings.screen.screensaver.SettingsScreensaverDimmingScreen
import org.daldano.androidtv.ui.settings.screen.screensaver.SettingsScreensaverModeScreen
import org.daldano.androidtv.ui.settings.screen.screensaver.SettingsScreensaverScreen
import org.daldano.androidtv.ui.settings.screen.screensaver.SettingsScreensaverTimeoutScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsJellyseerrRowsScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsJellyseerrScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamBrowsingBlurScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamDetailsBlurScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamHomeRowsImageScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamMdblistApiKeyScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamMediaBarColorScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamMediaBarContentTypeScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamMediaBarItemCountScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamMediaBarOpacityScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamNavbarPositionScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamParentalControlsScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamSeasonalSurpriseScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamShuffleContentTypeScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamSyncPlayScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamThemeMusicVolumeScreen
import org.daldano.androidtv.ui.settings.screen.voidstream.SettingsVoidStreamTmdbApiKeyScreen
import org.daldano.sdk.model.api.MediaSegmentType
import org.daldano.sdk.model.serializer.toUUIDOrNull

/**
 * Each property holds one composable lambda that renders a settings screen for a route, reading
 * any route arguments from the RouteContext. Each instance is given an integer key, which the
 * package-local `composableLambdaInstance` ignores.
 */
internal object `ComposableSingletons$RoutesKt` {
	/**
	 * Draws SettingsMainScreen without reading the route. As in every other route that calls a
	 * screen with no arguments, the `backStackEntry` parameter is unused and exists only so the
	 * lambda matches the RouteContext signature.
	 */
	internal val mainRoute = composableLambdaInstance(
		-1954820070, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsMainScreen()
	}

	/**
	 * Shares SettingsAuthenticationScreen with authenticationFromLoginRoute. The two routes differ
	 * only in the constant boolean passed, false here.
	 */
	internal val authenticationRoute = composableLambdaInstance(
		-1016288455, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsAuthenticationScreen(false)
	}

	/**
	 * Same screen as authenticationRoute, but always passes true. Nothing is read from the route,
	 * so the flag depends only on which of the two routes was opened.
	 */
	internal val authenticationFromLoginRoute = composableLambdaInstance(
		-77756840, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsAuthenticationScreen(true)
	}

	/**
	 * Requires a `serverId` entry that converts to a UUID. If the entry is absent or
	 * `toUUIDOrNull` yields null, the labelled return leaves the lambda, so the screen is never
	 * called and nothing is drawn for this route.
	 */
	internal val authenticationServerRoute = composableLambdaInstance(
		860774775, false
	) @Composable { backStackEntry: RouteContext ->
		val serverId = backStackEntry.parameters["serverId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		// Reached only with a non-null UUID, so the screen never has to handle a missing server
		// id.
		SettingsAuthenticationServerScreen(serverId)
	}

	/**
	 * Needs two UUIDs, checked in order: `serverId` first, then `userId`. The first one that fails
	 * ends the lambda.
	 */
	internal val authenticationServerUserRoute = composableLambdaInstance(
		1799306390, false
	) @Composable { backStackEntry: RouteContext ->
		val serverId = backStackEntry.parameters["serverId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		// Checked only after `serverId` has succeeded. For example, a valid `serverId` with a
		// `userId` whose conversion gives null still draws nothing, because both values are needed
		// for the call below.
		val userId = backStackEntry.parameters["userId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		// Arguments are passed positionally as server then user, matching the order they were
		// read.
		SettingsAuthenticationServerUserScreen(serverId, userId)
	}

	/**
	 * Takes no route arguments. The sort choice is left entirely to the screen itself.
	 */
	internal val authenticationSortByRoute = composableLambdaInstance(
		-1557129291, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsAuthenticationSortByScreen()
	}

	internal val authenticationAutoSignInRoute = composableLambdaInstance(
		-618597676, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsAuthenticationAutoSignInScreen()
	}

	internal val authenticationPinCodeRoute = composableLambdaInstance(
		319933939, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsAuthenticationPinCodeScreen()
	}

	/**
	 * Entry screen for the customization group. The theme, clock, watched-indicator and
	 * rating-type routes below are separate routes with no parameters.
	 */
	internal val customizationRoute = composableLambdaInstance(
		1258465554, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsCustomizationScreen()
	}

	internal val customizationThemeRoute = composableLambdaInstance(
		-2097970127, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsCustomizationThemeScreen()
	}

	internal val customizationClockRoute = composableLambdaInstance(
		1526165519, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsCustomizationClockScreen()
	}

	internal val customizationWatchedIndicatorRoute = composableLambdaInstance(
		-1830270162, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsCustomizationWatchedIndicatorScreen()
	}

	internal val customizationRatingTypeRoute = composableLambdaInstance(
		-891738547, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsCustomizationRatingTypeScreen()
	}

	/**
	 * Entry screen for the screensaver group. Its timeout, age-rating, mode and dimming routes
	 * below are also parameterless.
	 */
	internal val screensaverRoute = composableLambdaInstance(
		46793068, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsScreensaverScreen()
	}

	internal val screensaverTimeoutRoute = composableLambdaInstance(
		985324683, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsScreensaverTimeoutScreen()
	}

	internal val screensaverAgeRatingRoute = composableLambdaInstance(
		1923856298, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsScreensaverAgeRatingScreen()
	}

	internal val screensaverModeRoute = composableLambdaInstance(
		-1432579383, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsScreensaverModeScreen()
	}

	internal val screensaverDimmingRoute = composableLambdaInstance(
		-494047768, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsScreensaverDimmingScreen()
	}

	/**
	 * Entry screen for subtitles. The three colour routes below each draw their own screen and
	 * read nothing from the route.
	 */
	internal val subtitlesRoute = composableLambdaInstance(
		444483847, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsSubtitlesScreen()
	}

	internal val subtitlesTextColorRoute = composableLambdaInstance(
		1383015462, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsSubtitlesTextColorScreen()
	}

	internal val subtitlesBackgroundColorRoute = composableLambdaInstance(
		555874512, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsSubtitlesBackgroundColorScreen()
	}

	internal val subtitleTextStrokeColorRoute = composableLambdaInstance(
		1494406127, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsSubtitleTextStrokeColorScreen()
	}

	/**
	 * Libraries list screen. The four display routes that follow need per-library parameters,
	 * while this one needs none.
	 */
	internal val librariesRoute = composableLambdaInstance(
		-1862029554, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsLibrariesScreen()
	}

	/**
	 * Reads four parameters in a fixed order: `itemId`, `displayPreferencesId`, `serverId`,
	 * `userId`. Any missing entry, or any id that fails conversion, ends the lambda before the
	 * screen is called.
	 */
	internal val librariesDisplayRoute = composableLambdaInstance(
		-923497939, false
	) @Composable { backStackEntry: RouteContext ->
		val itemId = backStackEntry.parameters["itemId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		// Unlike the three ids around it, this value is not converted. It is only checked for
		// presence and then passed on as the raw string from the route.
		val displayPreferencesId = backStackEntry.parameters["displayPreferencesId"] ?: return@composableLambdaInstance
		// Evaluated only if `itemId` and `displayPreferencesId` were both found. Evaluation stops
		// at the first null.
		val serverId = backStackEntry.parameters["serverId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		val userId = backStackEntry.parameters["userId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		// The same four arguments, in the same order, are passed by each of the library display
		// routes in this object.
		SettingsLibrariesDisplayScreen(itemId, displayPreferencesId, serverId, userId)
	}

	/**
	 * Parses exactly the same four parameters as librariesDisplayRoute, with the same early
	 * return. Only the screen that is called differs.
	 */
	internal val librariesDisplayImageSizeRoute = composableLambdaInstance(
		15033676, false
	) @Composable { backStackEntry: RouteContext ->
		val itemId = backStackEntry.parameters["itemId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		val displayPreferencesId = backStackEntry.parameters["displayPreferencesId"] ?: return@composableLambdaInstance
		val serverId = backStackEntry.parameters["serverId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		val userId = backStackEntry.parameters["userId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		// Receives the same argument set as the other library display screens, in the same order.
		SettingsLibrariesDisplayImageSizeScreen(itemId, displayPreferencesId, serverId, userId)
	}

	/**
	 * Same parameter parsing and early-return rules as librariesDisplayRoute. It differs only in
	 * the screen it draws.
	 */
	internal val librariesDisplayImageTypeRoute = composableLambdaInstance(
		953565291, false
	) @Composable { backStackEntry: RouteContext ->
		val itemId = backStackEntry.parameters["itemId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		val displayPreferencesId = backStackEntry.parameters["displayPreferencesId"] ?: return@composableLambdaInstance
		val serverId = backStackEntry.parameters["serverId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		val userId = backStackEntry.parameters["userId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		SettingsLibrariesDisplayImageTypeScreen(itemId, displayPreferencesId, serverId, userId)
	}

	/**
	 * Same four required parameters as the other library display routes, checked in the same
	 * order.
	 */
	internal val librariesDisplayGridRoute = composableLambdaInstance(
		1892096906, false
	) @Composable { backStackEntry: RouteContext ->
		val itemId = backStackEntry.parameters["itemId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		val displayPreferencesId = backStackEntry.parameters["displayPreferencesId"] ?: return@composableLambdaInstance
		val serverId = backStackEntry.parameters["serverId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		val userId = backStackEntry.parameters["userId"]?.toUUIDOrNull() ?: return@composableLambdaInstance
		// Called only when all four parameters were present and the three ids converted to UUIDs.
		SettingsLibrariesDisplayGridScreen(itemId, displayPreferencesId, serverId, userId)
	}

	internal val homeRoute = composableLambdaInstance(
		-1464338775, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsHomeScreen()
	}

	/**
	 * The live TV guide filter, options and channel-order routes read nothing from the route.
	 */
	internal val liveTvGuideFiltersRoute = composableLambdaInstance(
		-525807160, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsLiveTvGuideFiltersScreen()
	}

	internal val liveTvGuideOptionsRoute = composableLambdaInstance(
		412724455, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsLiveTvGuideOptionsScreen()
	}

	internal val liveTvGuideChannelOrderRoute = composableLambdaInstance(
		-414416495, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsLiveTvGuideChannelOrderScreen()
	}

	/**
	 * Entry screen for the playback group. Most of its sub-routes below take no arguments; the
	 * media segment route is the exception.
	 */
	internal val playbackRoute = composableLambdaInstance(
		524115120, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackScreen()
	}

	internal val playbackPlayerRoute = composableLambdaInstance(
		1462646735, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackPlayerScreen()
	}

	internal val playbackNextUpRoute = composableLambdaInstance(
		-1893788946, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackNextUpScreen()
	}

	internal val playbackNextUpBehaviorRoute = composableLambdaInstance(
		-955257331, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackNextUpBehaviorScreen()
	}

	internal val playbackInactivityPromptRoute = composableLambdaInstance(
		-16725716, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackInactivityPromptScreen()
	}

	internal val playbackPrerollsRoute = composableLambdaInstance(
		921805899, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackPrerollsScreen()
	}

	/**
	 * List screen for media segments. It takes no arguments, while the single-segment route below
	 * requires a segment type.
	 */
	internal val playbackMediaSegmentsRoute = composableLambdaInstance(
		1860337514, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackMediaSegmentsScreen()
	}

	/**
	 * Turns the `segmentType` string into a MediaSegmentType through `fromNameOrNull`. A missing
	 * entry, or a name for which that lookup returns null, ends the lambda and nothing is drawn.
	 */
	internal val playbackMediaSegmentRoute = composableLambdaInstance(
		-1496098167, false
	) @Composable { backStackEntry: RouteContext ->
		val segmentType = backStackEntry.parameters["segmentType"]?.let { MediaSegmentType.fromNameOrNull(it) } ?: return@composableLambdaInstance
		// Receives a non-null MediaSegmentType. Checking the name is left to `fromNameOrNull`
		// above.
		SettingsPlaybackMediaSegmentScreen(segmentType)
	}

	internal val playbackAdvancedRoute = composableLambdaInstance(
		-557566552, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackAdvancedScreen()
	}

	internal val playbackResumeSubtractDurationRoute = composableLambdaInstance(
		-1384707502, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackResumeSubtractDurationScreen()
	}

	internal val playbackMaxBitrateRoute = composableLambdaInstance(
		-446175887, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackMaxBitrateScreen()
	}

	internal val playbackMaxResolutionRoute = composableLambdaInstance(
		492355728, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackMaxResolutionScreen()
	}

	internal val playbackRefreshRateSwitchingBehaviorRoute = composableLambdaInstance(
		1430887343, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackRefreshRateSwitchingBehaviorScreen()
	}

	internal val playbackZoomModeRoute = composableLambdaInstance(
		-1925548338, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackZoomModeScreen()
	}

	internal val playbackAudioBehaviorRoute = composableLambdaInstance(
		-987016723, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsPlaybackAudioBehaviorScreen()
	}

	/**
	 * Parameterless route. It and the rows route below call screens from the voidstream package.
	 */
	internal val jellyseerrRoute = composableLambdaInstance(
		-48485108, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsJellyseerrScreen()
	}

	internal val jellyseerrRowsRoute = composableLambdaInstance(
		890046507, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsJellyseerrRowsScreen()
	}

	/**
	 * The appFeatures routes below use the appFeatures prefix but call SettingsVoidStream screens.
	 * None of them read anything from the route.
	 */
	internal val appFeaturesNavbarPositionRoute = composableLambdaInstance(
		1828578122, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamNavbarPositionScreen()
	}

	internal val appFeaturesShuffleContentTypeRoute = composableLambdaInstance(
		-1527857559, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamShuffleContentTypeScreen()
	}

	internal val appFeaturesMediaBarContentTypeRoute = composableLambdaInstance(
		1939968787, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamMediaBarContentTypeScreen()
	}

	internal val appFeaturesMediaBarItemCountRoute = composableLambdaInstance(
		-1416466894, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamMediaBarItemCountScreen()
	}

	internal val appFeaturesMediaBarOpacityRoute = composableLambdaInstance(
		-477935279, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamMediaBarOpacityScreen()
	}

	internal val appFeaturesMediaBarColorRoute = composableLambdaInstance(
		460596336, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamMediaBarColorScreen()
	}

	internal val appFeaturesThemeMusicVolumeRoute = composableLambdaInstance(
		1399127951, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamThemeMusicVolumeScreen()
	}

	internal val appFeaturesSeasonalSurpriseRoute = composableLambdaInstance(
		-1957307730, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamSeasonalSurpriseScreen()
	}

	internal val appFeaturesHomeRowsImageRoute = composableLambdaInstance(
		-1018776115, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamHomeRowsImageScreen()
	}

	internal val appFeaturesDetailsBlurRoute = composableLambdaInstance(
		-80244500, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamDetailsBlurScreen()
	}

	internal val appFeaturesBrowsingBlurRoute = composableLambdaInstance(
		858287115, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamBrowsingBlurScreen()
	}

	internal val appFeaturesMdblistApiKeyRoute = composableLambdaInstance(
		1796818730, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamMdblistApiKeyScreen()
	}

	internal val appFeaturesTmdbApiKeyRoute = composableLambdaInstance(
		969677780, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamTmdbApiKeyScreen()
	}

	internal val appFeaturesParentalControlsRoute = composableLambdaInstance(
		1908209395, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamParentalControlsScreen()
	}

	/**
	 * Draws SettingsVoidStreamSyncPlayScreen. syncPlayRoute further down draws the same screen, so
	 * two routes lead to it.
	 */
	internal val appFeaturesSyncPlayRoute = composableLambdaInstance(
		-1448226286, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamSyncPlayScreen()
	}

	/**
	 * Numeric setting edited through the shared SettingsNumericScreen. The bounds run from 10 to
	 * 1000 with step 10, so the span of 990 is exactly 99 steps.
	 */
	internal val syncPlayMinDelaySpeedToSyncRoute = composableLambdaInstance(
		-509694671, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsNumericScreen(
			baseRoute = "/voidstream/syncplay/min-delay-speed-to-sync",
			pref = UserPreferences.syncPlayMinDelaySpeedToSync,
			titleResId = R.string.pref_syncplay_min_delay_speed_to_sync,
			infoResId = R.string.pref_syncplay_min_delay_speed_to_sync_description,
			minValue = 10.0,
			maxValue = 1000.0,
			stepSize = 10.0,
		)
	}

	/**
	 * Uses the same bounds as the min-delay route above, 10 to 1000 in steps of 10, but a
	 * different preference and different strings.
	 */
	internal val syncPlayMaxDelaySpeedToSyncRoute = composableLambdaInstance(
		428836944, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsNumericScreen(
			baseRoute = "/voidstream/syncplay/max-delay-speed-to-sync",
			pref = UserPreferences.syncPlayMaxDelaySpeedToSync,
			titleResId = R.string.pref_syncplay_max_delay_speed_to_sync,
			infoResId = R.string.pref_syncplay_max_delay_speed_to_sync_description,
			minValue = 10.0,
			maxValue = 1000.0,
			stepSize = 10.0,
		)
	}

	/**
	 * Uses a wider range with a coarser step: 500 to 5000 in steps of 100. The span of 4500 is
	 * exactly 45 steps.
	 */
	internal val syncPlaySpeedToSyncDurationRoute = composableLambdaInstance(
		1367368559, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsNumericScreen(
			baseRoute = "/voidstream/syncplay/speed-to-sync-duration",
			pref = UserPreferences.syncPlaySpeedToSyncDuration,
			titleResId = R.string.pref_syncplay_speed_to_sync_duration,
			infoResId = R.string.pref_syncplay_speed_to_sync_duration_description,
			minValue = 500.0,
			maxValue = 5000.0,
			stepSize = 100.0,
		)
	}

	/**
	 * Range 10 to 5000 with step 10. The span of 4990 is exactly 499 steps, the most of the five
	 * numeric routes.
	 */
	internal val syncPlayMinDelaySkipToSyncRoute = composableLambdaInstance(
		-1989067122, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsNumericScreen(
			baseRoute = "/voidstream/syncplay/min-delay-skip-to-sync",
			pref = UserPreferences.syncPlayMinDelaySkipToSync,
			titleResId = R.string.pref_syncplay_min_delay_skip_to_sync,
			infoResId = R.string.pref_syncplay_min_delay_skip_to_sync_description,
			minValue = 10.0,
			maxValue = 5000.0,
			stepSize = 10.0,
		)
	}

	/**
	 * The only numeric route with a negative minimum. It runs from -1000 to 1000 in steps of 10, a
	 * span of 2000, or 200 steps, and 0 is one of the steps from the minimum.
	 */
	internal val syncPlayExtraTimeOffsetRoute = composableLambdaInstance(
		-1050535507, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsNumericScreen(
			baseRoute = "/voidstream/syncplay/extra-time-offset",
			pref = UserPreferences.syncPlayExtraTimeOffset,
			titleResId = R.string.pref_syncplay_extra_time_offset,
			infoResId = R.string.pref_syncplay_extra_time_offset_description,
			minValue = -1000.0,
			maxValue = 1000.0,
			stepSize = 10.0,
		)
	}

	/**
	 * Second route to SettingsVoidStreamSyncPlayScreen, in addition to appFeaturesSyncPlayRoute.
	 * Both call it with no arguments.
	 */
	internal val syncPlayRoute = composableLambdaInstance(
		-112003892, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsVoidStreamSyncPlayScreen()
	}

	/**
	 * Telemetry, developer and report-issue screens take no route arguments.
	 */
	internal val telemetryRoute = composableLambdaInstance(
		826527723, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsTelemetryScreen()
	}

	internal val developerRoute = composableLambdaInstance(
		-613227, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsDeveloperScreen()
	}

	internal val reportIssueRoute = composableLambdaInstance(
		937918388, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsReportIssueScreen()
	}

	/**
	 * Unlike the other routes that read parameters, this one never returns early, because a
	 * missing flag simply means false.
	 */
	internal val aboutRoute = composableLambdaInstance(
		1876450003, false
	) @Composable { backStackEntry: RouteContext ->
		val fromLogin = backStackEntry.parameters["fromLogin"] == "true"
		// Always called, with the flag computed above.
		SettingsAboutScreen(fromLogin)
	}

	/**
	 * List screen for licenses. A single license is opened through licenseRoute below, which needs
	 * an artifact id.
	 */
	internal val licensesRoute = composableLambdaInstance(
		-1479985678, false
	) @Composable { backStackEntry: RouteContext ->
		SettingsLicensesScreen()
	}

	/**
	 * Requires an `artifactId` entry and passes it on as the raw string, without conversion. If
	 * the entry is absent, the lambda returns and nothing is drawn.
	 */
	internal val licenseRoute = composableLambdaInstance(
		-541454063, false
	) @Composable { backStackEntry: RouteContext ->
		val artifactId = backStackEntry.parameters["artifactId"] ?: return@composableLambdaInstance
		// Reached only when `artifactId` was present in the route parameters.
		SettingsLicenseScreen(artifactId)
	}
}
