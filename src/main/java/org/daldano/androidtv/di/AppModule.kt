/*
 * Registers the app's Koin dependency graph: single definitions create one shared instance on
 * first lookup, and factory definitions build a new one on every lookup. The SDK path starts with
 * the named DeviceInfo and the OkHttpFactory, which feed the Jellyfin instance; that instance then
 * creates the shared ApiClient used by repositories and view models. A Coil ImageLoader is built
 * from the same OkHttpFactory and HttpClientOptions, with memory and disk caches. Dependencies are
 * resolved when a definition is first requested, so each type must be registered somewhere in the
 * graph by then.
 */
package org.daldano.androidtv.di

import android.content.Context
import android.os.Build
import androidx.lifecycle.ProcessLifecycleOwner
import coil3.ImageLoader
import coil3.Uri
import coil3.disk.DiskCache
import coil3.gif.AnimatedImageDecoder
import coil3.gif.GifDecoder
import coil3.memory.MemoryCache
import coil3.network.ConnectivityChecker
import coil3.network.NetworkFetcher
import coil3.network.okhttp.OkHttpNetworkFetcherFactory
import coil3.serviceLoaderEnabled
import coil3.svg.SvgDecoder
import coil3.util.Logger
import okio.Path.Companion.toOkioPath
import org.daldano.androidtv.BuildConfig
import org.daldano.androidtv.auth.repository.ServerRepository
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.androidtv.auth.repository.UserRepositoryImpl
import org.daldano.androidtv.data.eventhandling.SocketHandler
import org.daldano.androidtv.data.model.DataRefreshService
import org.daldano.androidtv.data.repository.CustomMessageRepository
import org.daldano.androidtv.data.repository.CustomMessageRepositoryImpl
import org.daldano.androidtv.data.repository.ExternalAppRepository
import org.daldano.androidtv.data.repository.ItemMutationRepository
import org.daldano.androidtv.data.repository.ItemMutationRepositoryImpl
import org.daldano.androidtv.data.repository.JellyseerrRepository
import org.daldano.androidtv.data.repository.JellyseerrRepositoryImpl
import org.daldano.androidtv.data.repository.LocalWatchlistRepository
import org.daldano.androidtv.data.repository.MdbListRepository
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.data.repository.MultiServerRepositoryImpl
import org.daldano.androidtv.data.repository.NotificationsRepository
import org.daldano.androidtv.data.repository.NotificationsRepositoryImpl
import org.daldano.androidtv.data.repository.ParentalControlsRepository
import org.daldano.androidtv.data.repository.ParentalControlsRepositoryImpl
import org.daldano.androidtv.data.repository.TmdbRepository
import org.daldano.androidtv.data.repository.UserViewsRepository
import org.daldano.androidtv.data.repository.UserViewsRepositoryImpl
import org.daldano.androidtv.data.service.AppLogCollector
import org.daldano.androidtv.data.service.BackgroundService
import org.daldano.androidtv.data.service.IssueReporterService
import org.daldano.androidtv.data.service.UpdateCheckerService
import org.daldano.androidtv.data.syncplay.SyncPlayManager
import org.daldano.androidtv.integration.dream.DreamViewModel
import org.daldano.androidtv.preference.JellyseerrPreferences
import org.daldano.androidtv.preference.PreferencesRepository
import org.daldano.androidtv.preference.SystemPreferences
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.InteractionTrackerViewModel
import org.daldano.androidtv.ui.home.mediabar.MediaBarSlideshowViewModel
import org.daldano.androidtv.ui.itemhandling.ItemLauncher
import org.daldano.androidtv.ui.jellyseerr.JellyseerrViewModel
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.ui.navigation.NavigationRepositoryImpl
import org.daldano.androidtv.ui.playback.PlaybackControllerContainer
import org.daldano.androidtv.ui.playback.ThemeMusicPlayer
import org.daldano.androidtv.ui.playback.nextup.NextUpViewModel
import org.daldano.androidtv.ui.playback.segment.MediaSegmentRepository
import org.daldano.androidtv.ui.playback.segment.MediaSegmentRepositoryImpl
import org.daldano.androidtv.ui.playback.stillwatching.StillWatchingViewModel
import org.daldano.androidtv.ui.player.photo.PhotoPlayerViewModel
import org.daldano.androidtv.ui.search.SearchFragmentDelegate
import org.daldano.androidtv.ui.search.SearchRepository
import org.daldano.androidtv.ui.search.SearchRepositoryImpl
import org.daldano.androidtv.ui.search.SearchViewModel
import org.daldano.androidtv.ui.settings.compat.SettingsViewModel
import org.daldano.androidtv.ui.shuffle.ShuffleManager
import org.daldano.androidtv.ui.startup.ServerAddViewModel
import org.daldano.androidtv.ui.startup.StartupViewModel
import org.daldano.androidtv.ui.startup.UserLoginViewModel
import org.daldano.androidtv.ui.syncplay.SyncPlayViewModel
import org.daldano.androidtv.util.KeyProcessor
import org.daldano.androidtv.util.MarkdownRenderer
import org.daldano.androidtv.util.PlaybackHelper
import org.daldano.androidtv.util.apiclient.ReportingHelper
import org.daldano.androidtv.util.coil.CoilTimberLogger
import org.daldano.androidtv.util.sdk.ApiClientFactory
import org.daldano.androidtv.util.sdk.SdkPlaybackHelper
import org.daldano.sdk.Jellyfin
import org.daldano.sdk.JellyfinOptions
import org.daldano.sdk.android.androidDevice
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.HttpClientOptions
import org.daldano.sdk.api.okhttp.OkHttpFactory
import org.daldano.sdk.model.ClientInfo
import org.daldano.sdk.model.DeviceInfo
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The DeviceInfo below is registered only under this qualifier, so every consumer must call
 * get(defaultDeviceInfo); an unqualified get<DeviceInfo>() would not match it.
 */
val defaultDeviceInfo = named("defaultDeviceInfo")

val appModule = module {
	// Builds the device description from the application context once, and shares it with
	// Jellyfin, MultiServerRepository, ApiClientFactory and UserLoginViewModel.
	single<DeviceInfo>(defaultDeviceInfo) {
		androidDevice(context = get())
	}

	// OkHttp
	single { OkHttpFactory() }

	// SDK
	single { HttpClientOptions() }
	// Both the API client factory and the socket connection factory resolve to the same
	// OkHttpFactory singleton, so REST calls and the socket connection are created by one factory
	// object.
	single {
		Jellyfin(
			options = JellyfinOptions.Builder().apply {
				context = androidContext()
				clientInfo = ClientInfo(
					name = "VoidStream Android TV",
					version = BuildConfig.VERSION_NAME,
				)
				deviceInfo = get(defaultDeviceInfo)
				// Servers older than this version are rejected by the SDK according to the
				// repository's constant.
				minimumServerVersion = ServerRepository.minimumServerVersion
				apiClientFactory = get<OkHttpFactory>()
				socketConnectionFactory = get<OkHttpFactory>()
			}.build()
		)
	}
	// A single ApiClient is created from Jellyfin with the shared HttpClientOptions; every
	// unqualified get() that expects an ApiClient receives this same instance.
	single {
		get<Jellyfin>().createApi(
			httpClientOptions = get<HttpClientOptions>(),
		)
	}

	// Socket handling
	single {
		// Its collaborators are all resolved when the handler is first requested, and it is tied
		// to the process lifecycle rather than to an activity, so it follows the whole app's
		// foreground and background state.
		SocketHandler(
			context = get(),
			api = get(),
			dataRefreshService = get(),
			mediaManager = get(),
			playbackControllerContainer = get(),
			navigationRepository = get(),
			audioManager = get(),
			itemLauncher = get(),
			playbackHelper = get(),
			syncPlayManager = get(),
			lifecycle = ProcessLifecycleOwner.get().lifecycle,
		)
	}

	// Image loader
	single<NetworkFetcher.Factory> {
		val okHttpFactory = get<OkHttpFactory>()
		val httpClientOptions = get<HttpClientOptions>()

		// The OkHttp client is supplied as a lambda, so it is built when Coil invokes it rather
		// than when this definition runs.
		OkHttpNetworkFetcherFactory(
			callFactory = { okHttpFactory.createClient(httpClientOptions) },
			connectivityChecker = ::ConnectivityChecker,
		)
	}
	// Builds the image loader once; every image request then shares its caches and components.
	single {
		val context = androidContext()

		ImageLoader.Builder(context).apply {
			// Turns off Coil's automatic component discovery, so only what is added in components
			// below is registered; without the explicit add, network URIs would have no fetcher.
			serviceLoaderEnabled(false)
			logger(
				CoilTimberLogger(
					minLevel = Logger.Level.Error,
				)
			)
			memoryCache {
				MemoryCache.Builder().apply {
					// Caps the memory cache at a quarter of the memory Coil treats as available;
					// with 192 MB available that is 48 MB. Strong references keep cached bitmaps
					// reachable until the cache evicts them.
					maxSizePercent(context, 0.25)
					strongReferencesEnabled(true)
				}.build()
			}
			diskCache {
				// Images are stored in an image_cache folder inside the app cache directory, which
				// the system may clear when storage runs low.
				val cacheDir = context.cacheDir.resolve("image_cache")
				DiskCache.Builder().apply {
					directory(cacheDir.toOkioPath())
					// 250 * 1024 * 1024 evaluates to 262,144,000 bytes.
					maxSizeBytes(250 * 1024 * 1024) // 250 MB
				}.build()
			}
			components {
				// Network
				add(get<NetworkFetcher.Factory>(), Uri::class)
				// GIFs
				when {
					// AnimatedImageDecoder relies on the platform ImageDecoder added in API 28
					// (Android P); older devices fall back to GifDecoder.
					Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> add(AnimatedImageDecoder.Factory())
					else -> add(GifDecoder.Factory())
				}
				// SVGs
				add(SvgDecoder.Factory())
			}
		}.build()
	}

	// Utilities
	single { DataRefreshService() }
	// One container is shared by InteractionTrackerViewModel, SocketHandler and anything else that
	// requests it, so they all see the same playback controller state.
	single { PlaybackControllerContainer() }
	single { InteractionTrackerViewModel(get<UserPreferences>(), get<PlaybackControllerContainer>()) }

	// Repositories
	single<UserRepository> { UserRepositoryImpl() }
	single<UserViewsRepository> { UserViewsRepositoryImpl(get(), get<PreferencesRepository>()) }
	single<NotificationsRepository> { NotificationsRepositoryImpl(context = get(), get<SystemPreferences>()) }
	single<ItemMutationRepository> { ItemMutationRepositoryImpl(get(), get()) }
	single<CustomMessageRepository> { CustomMessageRepositoryImpl() }
	// Navigation begins at the home destination; one repository instance holds the navigation
	// state for the whole process.
	single<NavigationRepository> { NavigationRepositoryImpl(startDestination = Destinations.home) }
	single { ShuffleManager(get(), get(), get(), get()) }
    single<SearchRepository> { SearchRepositoryImpl(get(), get<MultiServerRepository>()) }
	single<MediaSegmentRepository> { MediaSegmentRepositoryImpl(get(), get()) }
    single { ExternalAppRepository(get()) }
    single { LocalWatchlistRepository(androidContext()) }
    // The device info must be requested with its qualifier; the other six arguments are inferred
    // from the constructor parameter types.
    single<MultiServerRepository> { MultiServerRepositoryImpl(get(), get(), get(), get(), get(defaultDeviceInfo), get(), get()) }
    single<ApiClientFactory> { ApiClientFactory(get(), get(), get(defaultDeviceInfo)) }
    single<ParentalControlsRepository> { ParentalControlsRepositoryImpl(androidContext(), get<SessionRepository>(), get<MultiServerRepository>()) }
    // The global Jellyfin-request preferences are one shared instance; JellyseerrRepositoryImpl
    // and SearchViewModel explicitly ask for this "global" qualifier.
    single(named("global")) { JellyseerrPreferences(androidContext()) }
    // Callers must pass the user id through parametersOf; each lookup builds a new per-user
    // preferences object, and the parameter type allows a null id.
    factory(named("user")) { (userId: String?) -> JellyseerrPreferences(androidContext(), userId) }
    single<JellyseerrRepository> { JellyseerrRepositoryImpl(androidContext(), get(named("global")), get<UserRepository>()) }
    // Receives its HTTP client from createClient with the shared options instead of going through
    // the SDK's ApiClient.
    single {
        MdbListRepository(get<OkHttpFactory>().createClient(get<HttpClientOptions>()))
    }
    // Gets both an OkHttp client built the same way and the shared ApiClient.
    single {
        TmdbRepository(
            get<OkHttpFactory>().createClient(get<HttpClientOptions>()),
            get<ApiClient>(),
        )
    }

    // ViewModels
	factory {
		// Registered as a factory, like the other view models below, so each injection point
		// receives a new instance.
		StartupViewModel(
			serverRepository = get(),
			serverUserRepository = get(),
			authenticationRepository = get(),
			authenticationPreferences = get(),
		)
	}
	factory {
		UserLoginViewModel(
			api = get(),
			serverRepository = get(),
			authenticationRepository = get(),
			deviceInfo = get(defaultDeviceInfo),
		)
	}
	factory {
		ServerAddViewModel(
			serverRepository = get()
		)
	}
	factory { NextUpViewModel(get(), get(), get()) }
	factory { StillWatchingViewModel(get(), get(), get(), get()) }
	factory { PhotoPlayerViewModel(get()) }
	factory { SearchViewModel(get(), get(), get(named("global")), get<ParentalControlsRepository>(), get()) }
	factory { DreamViewModel(get(), get(), get(), get(), get()) }
    factory { SettingsViewModel() }
    factory { SyncPlayViewModel() }
    factory { JellyseerrViewModel(get()) }
    // Unlike the view models around it, this one is a single, so its slideshow state lives for the
    // whole process and is shared by every screen that requests it.
    single {
        MediaBarSlideshowViewModel(
            get(), get(), get(), get<UserRepository>(), androidContext(),
            get(), get<MultiServerRepository>(), get<ParentalControlsRepository>(), get()
        )
    }
    single { SyncPlayManager(androidContext(), get(), get()) }
    single {
        BackgroundService(get(), get(), get(), get(), get(), get(), get<ApiClientFactory>())
    }
    single { UpdateCheckerService(get()) }
    // Hands out the instance that AppLogCollector supplies through getInstance instead of building
    // one here, so code that uses Koin and code that calls getInstance directly share it.
    single { AppLogCollector.getInstance() }
    single { IssueReporterService(androidContext(), get()) }
    single { MarkdownRenderer(get()) }
    single { ItemLauncher() }
    single { KeyProcessor() }
    single { ReportingHelper(get(), get(), get(), get()) }
	// Binds the PlaybackHelper interface to the SDK-based implementation; SocketHandler's
	// playbackHelper argument is resolved through this binding.
	single<PlaybackHelper> { SdkPlaybackHelper(get(), get(), get(), get(), get()) }
    single { ThemeMusicPlayer(androidContext()) }

	// The Context must be passed through parametersOf at lookup time, because it comes from the
	// caller rather than from the graph; each lookup creates a new delegate.
	factory { (context: Context) ->
		SearchFragmentDelegate(context, get(), get())
	}
}
