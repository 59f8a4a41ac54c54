/*
 * Draws the app's navigation either as a top bar or as a left sidebar, and both call
 * NavigationButtons to fill it. NavigationButtons reads the visibility preferences on each
 * composition and emits the logo, buttons, clock and now-playing control in one fixed order. A
 * click either navigates through NavigationRepository, starts a shuffle in a coroutine, or opens
 * the SyncPlay dialog, whose visibility is local state. Library buttons come from produceState and
 * reload when the library preferences or the session change. ToolbarClock keeps a time-tick
 * receiver registered only while it is in composition.
 */
package org.daldano.androidtv.ui.shared.toolbar

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.launch
import org.daldano.androidtv.R
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.androidtv.data.model.AggregatedLibrary
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.preference.JellyseerrPreferences
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.constant.ClockBehavior
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.itemhandling.ItemLauncher
import org.daldano.androidtv.ui.navigation.Destinations
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.daldano.androidtv.ui.shuffle.ShuffleManager
import org.daldano.androidtv.ui.syncplay.SyncPlayDialog
import org.koin.compose.koinInject
import org.koin.core.qualifier.named

/**
 * The button that gets the highlight; MainScreen maps destination names onto it, and None
 * highlights nothing. Library also needs a matching activeLibraryId.
 */
enum class MainToolbarActiveButton { Home, Library, Genres, Favorites, Jellyseerr, Settings, None }

/**
 * The navigation as a bar across the top of the screen.
 */
@Composable
fun MainToolbar(activeButton: MainToolbarActiveButton, activeLibraryId: UUID? = null) {
	Row(
		modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.surface).padding(8.dp),
		horizontalArrangement = Arrangement.spacedBy(8.dp),
		verticalAlignment = Alignment.CenterVertically,
	) {
		// sidebar only chooses which quick-shuffle helper the shuffle button calls; the buttons
		// are otherwise the same in both layouts.
		NavigationButtons(activeButton, activeLibraryId, sidebar = false)
	}
}

/**
 * The navigation as a column along the left edge, drawn over the content.
 */
@Composable
fun LeftSidebarNavigation(activeButton: MainToolbarActiveButton, activeLibraryId: UUID? = null) {
	Column(
		modifier = Modifier.fillMaxHeight().background(MaterialTheme.colorScheme.surface).padding(8.dp),
		verticalArrangement = Arrangement.spacedBy(8.dp),
	) {
		NavigationButtons(activeButton, activeLibraryId, sidebar = true)
	}
}

/**
 * The buttons of both navigation styles, in order; the show* preferences pick the optional ones.
 */
@Composable
private fun NavigationButtons(activeButton: MainToolbarActiveButton, activeLibraryId: UUID?, sidebar: Boolean) {
	val context = LocalContext.current
	// Tied to this composable, so a shuffle still loading when the navigation leaves composition
	// is cancelled.
	val scope = rememberCoroutineScope()
	val userPreferences = koinInject<UserPreferences>()
	// Uses the JellyseerrPreferences bound under the "global" qualifier in Koin.
	val jellyseerrPreferences = koinInject<JellyseerrPreferences>(named("global"))
	val navigationRepository = koinInject<NavigationRepository>()
	val shuffleManager = koinInject<ShuffleManager>()
	val itemLauncher = koinInject<ItemLauncher>()
	val multiServerRepository = koinInject<MultiServerRepository>()
	// Set by the SyncPlay button and cleared by the dialog's dismiss; being remembered, it resets
	// to false if the navigation leaves composition.
	var syncPlayVisible by remember { mutableStateOf(false) }
	val showLibraries = userPreferences[UserPreferences.showLibrariesInToolbar]
	val allServers = userPreferences[UserPreferences.enableMultiServerLibraries]
	val session by koinInject<SessionRepository>().currentSession.collectAsState()
	// produceState starts with an empty list and reruns whenever showLibraries, allServers or
	// session changes, so switching user reloads the libraries. With showLibraries off, the list
	// is empty and no request is made.
	val libraries by produceState(emptyList<AggregatedLibrary>(), showLibraries, allServers, session) {
		value = if (showLibraries) multiServerRepository.getAggregatedLibraries(allServers) else emptyList()
	}

	ComposableSingletonsToolbar.logo()
	NavigationButton(stringResource(R.string.lbl_home), activeButton == MainToolbarActiveButton.Home) {
		navigationRepository.navigate(Destinations.home)
	}
	// Shuffle never shows as active, since MainToolbarActiveButton has no entry for it.
	if (userPreferences[UserPreferences.showShuffleButton]) NavigationButton(stringResource(R.string.lbl_shuffle_all)) {
		scope.launch {
			if (sidebar) quickShuffleFromSidebar(shuffleManager, context) else quickShuffleFromToolbar(shuffleManager, context)
		}
	}
	if (userPreferences[UserPreferences.showGenresButton]) NavigationButton(stringResource(R.string.lbl_genres), activeButton == MainToolbarActiveButton.Genres) {
		navigationRepository.navigate(Destinations.genres)
	}
	if (userPreferences[UserPreferences.showFavoritesButton]) NavigationButton(stringResource(R.string.lbl_favorites), activeButton == MainToolbarActiveButton.Favorites) {
		navigationRepository.navigate(Destinations.favorites)
	}
	for (library in libraries) {
		// Highlighted only when the active button is Library and its id equals activeLibraryId; a
		// library without a name gets an empty label.
		NavigationButton(library.library.name.orEmpty(), activeButton == MainToolbarActiveButton.Library && activeLibraryId == library.library.id) {
			navigateToAggregatedLibrary(library, itemLauncher, navigationRepository)
		}
	}
	if (userPreferences[UserPreferences.syncPlayEnabled]) NavigationButton(stringResource(R.string.syncplay)) { syncPlayVisible = true }
	// Both the enabled and the showInToolbar Jellyseerr preferences must be on.
	if (jellyseerrPreferences[JellyseerrPreferences.enabled] && jellyseerrPreferences[JellyseerrPreferences.showInToolbar]) {
		NavigationButton(stringResource(R.string.jellyseerr), activeButton == MainToolbarActiveButton.Jellyseerr) {
			navigationRepository.navigate(Destinations.jellyseerr)
		}
	}
	NavigationButton(stringResource(R.string.lbl_settings), activeButton == MainToolbarActiveButton.Settings) {
		navigationRepository.navigate(Destinations.settings)
	}
	ComposableSingletonsToolbar.clock()
	// nowPlayingButton takes a RowScope receiver, so it is wrapped in its own Row, even in the
	// sidebar's Column.
	Row { ComposableSingletonsMainToolbar.nowPlayingButton(this) }

	SyncPlayDialog(visible = syncPlayVisible, onDismissRequest = { syncPlayVisible = false })
}

/**
 * One labelled button; the active one has the primary colour behind it.
 */
@Composable
private fun NavigationButton(label: String, active: Boolean = false, onClick: () -> Unit) {
	// background comes before clickable and padding, so the highlight also covers the padded area;
	// inactive buttons get a transparent one.
	Text(
		text = label,
		modifier = Modifier
			.background(if (active) MaterialTheme.colorScheme.primary else Color.Transparent)
			.clickable(onClick = onClick)
			.padding(horizontal = 12.dp, vertical = 6.dp),
	)
}

@Composable
fun Logo() {
	Text(stringResource(R.string.app_name))
}

/**
 * The time of day, moved on by the system's minute tick, unless the clock preference hides it
 * outside playback.
 */
@Composable
fun ToolbarClock() {
	val clockBehavior = koinInject<UserPreferences>()[UserPreferences.clockBehavior]
	// Only ALWAYS and IN_MENUS show the clock here. Any other value returns before the receiver is
	// registered, so there is nothing to unregister.
	if (clockBehavior != ClockBehavior.ALWAYS && clockBehavior != ClockBehavior.IN_MENUS) return
	val context = LocalContext.current
	// Starts at composition time, so the clock is correct before the first tick, which can be up
	// to a minute away.
	var now by remember { mutableStateOf(Date()) }
	// Keyed on context: a new context unregisters the old receiver and registers a fresh one.
	DisposableEffect(context) {
		val receiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				now = Date()
			}
		}
		// ACTION_TIME_TICK is a system broadcast, so it still reaches a receiver registered as not
		// exported.
		ContextCompat.registerReceiver(context, receiver, IntentFilter(Intent.ACTION_TIME_TICK), ContextCompat.RECEIVER_NOT_EXPORTED)
		// Pairs the register above; otherwise the receiver would outlive the clock and keep
		// setting now.
		onDispose { context.unregisterReceiver(receiver) }
	}
	// getTimeFormat follows the device's 12- or 24-hour setting, giving for example 14:05 or 2:05
	// PM.
	Text(DateFormat.getTimeFormat(context).format(now))
}
