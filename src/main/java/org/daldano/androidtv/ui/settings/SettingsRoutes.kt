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
	"/" to `ComposableSingletons$RoutesKt`.`lambda$-1954820070`,
	"/authentication" to `ComposableSingletons$RoutesKt`.`lambda$-1016288455`,
	"/authentication/from-login" to `ComposableSingletons$RoutesKt`.`lambda$-77756840`,
	"/authentication/server/{serverId}" to `ComposableSingletons$RoutesKt`.`lambda$860774775`,
	"/authentication/server/{serverId}/user/{userId}" to `ComposableSingletons$RoutesKt`.`lambda$1799306390`,
	"/authentication/sort-by" to `ComposableSingletons$RoutesKt`.`lambda$-1557129291`,
	"/authentication/auto-sign-in" to `ComposableSingletons$RoutesKt`.`lambda$-618597676`,
	"/authentication/pin-code" to `ComposableSingletons$RoutesKt`.`lambda$319933939`,
	"/customization" to `ComposableSingletons$RoutesKt`.`lambda$1258465554`,
	"/customization/theme" to `ComposableSingletons$RoutesKt`.`lambda$-2097970127`,
	"/customization/clock" to `ComposableSingletons$RoutesKt`.`lambda$1526165519`,
	"/customization/watch-indicators" to `ComposableSingletons$RoutesKt`.`lambda$-1830270162`,
	"/customization/rating-type" to `ComposableSingletons$RoutesKt`.`lambda$-891738547`,
	"/customization/screensaver" to `ComposableSingletons$RoutesKt`.`lambda$46793068`,
	"/customization/screensaver/timeout" to `ComposableSingletons$RoutesKt`.`lambda$985324683`,
	"/customization/screensaver/age-rating" to `ComposableSingletons$RoutesKt`.`lambda$1923856298`,
	"/customization/screensaver/mode" to `ComposableSingletons$RoutesKt`.`lambda$-1432579383`,
	"/customization/screensaver/dimming" to `ComposableSingletons$RoutesKt`.`lambda$-494047768`,
	"/customization/subtitles" to `ComposableSingletons$RoutesKt`.`lambda$444483847`,
	"/customization/subtitles/text-color" to `ComposableSingletons$RoutesKt`.`lambda$1383015462`,
	"/customization/subtitles/background-color" to `ComposableSingletons$RoutesKt`.`lambda$555874512`,
	"/customization/subtitles/text-stroke-color" to `ComposableSingletons$RoutesKt`.`lambda$1494406127`,
	"/libraries" to `ComposableSingletons$RoutesKt`.`lambda$-1862029554`,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}" to `ComposableSingletons$RoutesKt`.`lambda$-923497939`,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}/image-size" to `ComposableSingletons$RoutesKt`.`lambda$15033676`,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}/image-type" to `ComposableSingletons$RoutesKt`.`lambda$953565291`,
	"/libraries/display/{itemId}/{displayPreferencesId}/{serverId}/{userId}/grid" to `ComposableSingletons$RoutesKt`.`lambda$1892096906`,
	"/home" to `ComposableSingletons$RoutesKt`.`lambda$-1464338775`,
	"/livetv/guide/filters" to `ComposableSingletons$RoutesKt`.`lambda$-525807160`,
	"/livetv/guide/options" to `ComposableSingletons$RoutesKt`.`lambda$412724455`,
	"/livetv/guide/channel-order" to `ComposableSingletons$RoutesKt`.`lambda$-414416495`,
	"/playback" to `ComposableSingletons$RoutesKt`.`lambda$524115120`,
	"/playback/player" to `ComposableSingletons$RoutesKt`.`lambda$1462646735`,
	"/playback/next-up" to `ComposableSingletons$RoutesKt`.`lambda$-1893788946`,
	"/playback/next-up/behavior" to `ComposableSingletons$RoutesKt`.`lambda$-955257331`,
	"/playback/inactivity-prompt" to `ComposableSingletons$RoutesKt`.`lambda$-16725716`,
	"/playback/prerolls" to `ComposableSingletons$RoutesKt`.`lambda$921805899`,
	"/playback/media-segments" to `ComposableSingletons$RoutesKt`.`lambda$1860337514`,
	"/playback/media-segments/{segmentType}" to `ComposableSingletons$RoutesKt`.`lambda$-1496098167`,
	"/playback/advanced" to `ComposableSingletons$RoutesKt`.`lambda$-557566552`,
	"/playback/resume-subtract-duration" to `ComposableSingletons$RoutesKt`.`lambda$-1384707502`,
	"/playback/max-bitrate" to `ComposableSingletons$RoutesKt`.`lambda$-446175887`,
	"/playback/max-resolution" to `ComposableSingletons$RoutesKt`.`lambda$492355728`,
	"/playback/refresh-rate-switching" to `ComposableSingletons$RoutesKt`.`lambda$1430887343`,
	"/playback/zoom-mode" to `ComposableSingletons$RoutesKt`.`lambda$-1925548338`,
	"/playback/audio-behavior" to `ComposableSingletons$RoutesKt`.`lambda$-987016723`,
	"/jellyseerr" to `ComposableSingletons$RoutesKt`.`lambda$-48485108`,
	"/jellyseerr/rows" to `ComposableSingletons$RoutesKt`.`lambda$890046507`,
	"/voidstream" to appFeaturesRoute,
	"/voidstream/navbar-position" to `ComposableSingletons$RoutesKt`.`lambda$1828578122`,
	"/voidstream/shuffle-content-type" to `ComposableSingletons$RoutesKt`.`lambda$-1527857559`,
	"/voidstream/media-bar-content-type" to `ComposableSingletons$RoutesKt`.`lambda$1939968787`,
	"/voidstream/media-bar-item-count" to `ComposableSingletons$RoutesKt`.`lambda$-1416466894`,
	"/voidstream/media-bar-opacity" to `ComposableSingletons$RoutesKt`.`lambda$-477935279`,
	"/voidstream/media-bar-color" to `ComposableSingletons$RoutesKt`.`lambda$460596336`,
	"/voidstream/theme-music-volume" to `ComposableSingletons$RoutesKt`.`lambda$1399127951`,
	"/voidstream/seasonal-surprise" to `ComposableSingletons$RoutesKt`.`lambda$-1957307730`,
	"/voidstream/home-rows-image" to `ComposableSingletons$RoutesKt`.`lambda$-1018776115`,
	"/voidstream/details-blur" to `ComposableSingletons$RoutesKt`.`lambda$-80244500`,
	"/voidstream/browsing-blur" to `ComposableSingletons$RoutesKt`.`lambda$858287115`,
	"/voidstream/mdblist-api-key" to `ComposableSingletons$RoutesKt`.`lambda$1796818730`,
	"/voidstream/tmdb-api-key" to `ComposableSingletons$RoutesKt`.`lambda$969677780`,
	"/voidstream/parental-controls" to `ComposableSingletons$RoutesKt`.`lambda$1908209395`,
	"/voidstream/syncplay" to `ComposableSingletons$RoutesKt`.`lambda$-1448226286`,
	"/voidstream/syncplay/min-delay-speed-to-sync" to `ComposableSingletons$RoutesKt`.`lambda$-509694671`,
	"/voidstream/syncplay/max-delay-speed-to-sync" to `ComposableSingletons$RoutesKt`.`lambda$428836944`,
	"/voidstream/syncplay/speed-to-sync-duration" to `ComposableSingletons$RoutesKt`.`lambda$1367368559`,
	"/voidstream/syncplay/min-delay-skip-to-sync" to `ComposableSingletons$RoutesKt`.`lambda$-1989067122`,
	"/voidstream/syncplay/extra-time-offset" to `ComposableSingletons$RoutesKt`.`lambda$-1050535507`,
	"/syncplay" to `ComposableSingletons$RoutesKt`.`lambda$-112003892`,
	"/telemetry" to `ComposableSingletons$RoutesKt`.`lambda$826527723`,
	"/developer" to `ComposableSingletons$RoutesKt`.`lambda$-613227`,
	"/report-issue" to `ComposableSingletons$RoutesKt`.`lambda$937918388`,
	"/about/{fromLogin}" to `ComposableSingletons$RoutesKt`.`lambda$1876450003`,
	"/licenses" to `ComposableSingletons$RoutesKt`.`lambda$-1479985678`,
	"/licenses/{artifactId}" to `ComposableSingletons$RoutesKt`.`lambda$-541454063`,
)
