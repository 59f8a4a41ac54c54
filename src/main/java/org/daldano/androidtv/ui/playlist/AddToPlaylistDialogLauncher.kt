/*
 * Shows a picker for adding one item to a playlist, hosted as Compose content inside a platform
 * AppCompatDialog, and hands new-playlist creation to CreatePlaylistDialogFragment. Compose state
 * decides whether the picker is composed, and a pending server client set by the picker triggers
 * the hand-off to the fragment. While the fragment is open, the outer dialog is hidden and the
 * picker removed. The fragment's callbacks either dismiss the outer dialog or show both again.
 * Adding runs the playlist call on the IO dispatcher, reports the result with a toast and then
 * closes everything.
 */
package org.daldano.androidtv.ui.playlist

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatDialog
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.daldano.androidtv.R
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.data.repository.ServerUserSession
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.extensions.playlistsApi
import org.koin.compose.koinInject
import timber.log.Timber

fun showAddToPlaylistDialog(context: Context, itemId: UUID) {
    val dialog = AppCompatDialog(context, androidx.appcompat.R.style.Theme_AppCompat_Dialog)

    val composeView = ComposeView(context).apply {
        setContent {
            JellyfinTheme {
                val apiClient: ApiClient = koinInject()
                val userPreferences: UserPreferences = koinInject()
                val multiServerRepository: MultiServerRepository = koinInject()
                val scope = rememberCoroutineScope()

                // Starts true and is set false before each dismiss or hand-off, so the picker
                // leaves composition whenever the dialog closes or is hidden.
                var showPlaylistDialog by remember { mutableStateOf(true) }
                // Holds the server client chosen for a new playlist, and setting it triggers the
                // effect below.
                var pendingServerApiForCreation by remember { mutableStateOf<ApiClient?>(null) }
                // Read once and remembered, so a preference change while the dialog is open has no
                // effect on this instance.
                val isMultiServerEnabled =
                    remember { userPreferences[UserPreferences.enableMultiServerLibraries] }
                var serverSessions by remember { mutableStateOf<List<ServerUserSession>>(emptyList()) }

                // Sessions are loaded off the main thread only when multi-server is on; otherwise
                // the picker gets an empty list.
                LaunchedEffect(isMultiServerEnabled) {
                    if (isMultiServerEnabled) {
                        serverSessions = withContext(Dispatchers.IO) {
                            loadServerSessions(multiServerRepository)
                        }
                    }
                }

                // Copying the delegated state into a local val lets the null check below
                // smart-cast it for the fragment call.
                val pendingServerApi = pendingServerApiForCreation
                LaunchedEffect(pendingServerApi) {
                    if (pendingServerApi != null) {
                        // The fragment needs a FragmentActivity's fragment manager, so for any
                        // other context no fragment is shown and only the pending value is
                        // cleared.
                        val activity = context as? FragmentActivity
                        if (activity != null) {
                            showPlaylistDialog = false
                            // Hidden rather than dismissed, so onDismiss of the fragment can show
                            // the same dialog and picker again.
                            dialog.hide()
                            val fragment = CreatePlaylistDialogFragment.newInstance(
                                itemId = itemId,
                                apiClient = pendingServerApi,
                                onCreated = { dialog.dismiss() },
                                onDismiss = { dialog.show(); showPlaylistDialog = true },
                            )
                            fragment.show(activity.supportFragmentManager, "create_playlist")
                        }
                        // Cleared after handling, so choosing the same client again changes the
                        // key and reruns this effect.
                        pendingServerApiForCreation = null
                    }
                }

                if (showPlaylistDialog) {
                    AddToPlaylistDialog(
                        itemId = itemId,
                        apiClient = apiClient,
                        onDismiss = {
                            showPlaylistDialog = false
                            dialog.dismiss()
                        },
                        onPlaylistSelected = { playlistId, serverApiClient ->
                            scope.launch {
                                // Success and failure both fall through to the close steps below,
                                // so the dialog closes even when adding fails.
                                try {
                                    withContext(Dispatchers.IO) {
                                        // The item is added through the client of the server the
                                        // user picked, which may differ from the injected
                                        // apiClient.
                                        serverApiClient.playlistsApi.addItemToPlaylist(
                                            playlistId = playlistId,
                                            ids = listOf(itemId),
                                        )
                                    }
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.msg_added_to_playlist),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                } catch (e: Exception) {
                                    // The exception is logged and replaced by a toast, so it does
                                    // not propagate out of the coroutine.
                                    Timber.e(e, "Failed to add item to playlist")
                                    withContext(Dispatchers.Main) {
                                        Toast.makeText(
                                            context,
                                            context.getString(R.string.msg_failed_to_add_to_playlist),
                                            Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }
                                showPlaylistDialog = false
                                dialog.dismiss()
                            }
                        },
                        onCreateNewPlaylist = { serverApiClient ->
                            showPlaylistDialog = false
                            pendingServerApiForCreation = serverApiClient
                        },
                        isMultiServerEnabled = isMultiServerEnabled,
                        serverSessions = serverSessions,
                    )
                }
            }
        }
    }

    // The Compose content is installed before showing, so the first frame of the dialog already
    // hosts the picker.
    dialog.setContentView(composeView)
    dialog.show()
}
