/*
 * Lets the user put an item in a playlist through two pieces. The first is a Compose list of each
 * server's playlists. The second is a dialog fragment that names and creates a new playlist
 * holding the item. AddToPlaylistDialog loads the playlists for its servers and passes the chosen
 * playlist, or the choice to create one, back to the caller together with that server's client.
 * CreatePlaylistDialogFragment gets its client, item and callbacks only from newInstance, and a
 * fragment built any other way closes itself in onCreate. After a successful create it calls
 * onCreated; when it closes without one, it calls onClosed.
 */
package org.daldano.androidtv.ui.playlist

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import java.util.UUID
import kotlinx.coroutines.launch
import org.daldano.androidtv.R
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.data.repository.ServerUserSession
import org.daldano.androidtv.ui.base.JellyfinTheme
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.extensions.playlistsApi
import org.daldano.sdk.model.api.BaseItemDto
import timber.log.Timber

/**
 * Gives the signed-in server sessions that AddToPlaylistDialog takes as serverSessions when
 * multi-server is on.
 */
fun loadServerSessions(multiServerRepository: MultiServerRepository): List<ServerUserSession> =
	multiServerRepository.getLoggedInServers()

/**
 * The user's playlists to pick from, with a row to create a new one; with multi-server on, a section
 * of each for every signed-in server.
 */
@Composable
fun AddToPlaylistDialog(
	itemId: UUID,
	apiClient: ApiClient,
	onDismiss: () -> Unit,
	onPlaylistSelected: (playlistId: UUID, serverApiClient: ApiClient) -> Unit,
	onCreateNewPlaylist: (ApiClient) -> Unit,
	isMultiServerEnabled: Boolean,
	serverSessions: List<ServerUserSession>,
) {
	// Server name (none when single-server) and client of each section.
	val servers = if (isMultiServerEnabled) serverSessions.map { it.server.name to it.apiClient } else listOf(null to apiClient)
	// Keyed on servers, so the load runs again only when the list of servers changes. Until the
	// load finishes, the map is empty and each section shows just its heading and its create row.
	val playlists by produceState(emptyMap<ApiClient, List<BaseItemDto>>(), servers) {
		// Each client is queried in turn, and the map is set only when all are done, so one slow
		// server holds back every section. The keys are the clients themselves.
		value = servers.associate { (_, client) ->
			client to try {
				client.playlistsApi.getPlaylists()
			} catch (e: Exception) {
				// A server that fails gets an empty list, so its section still offers the create
				// row. The error is only logged.
				Timber.w(e, "Failed to read the playlists")
				emptyList()
			}
		}
	}

	LazyColumn(modifier = Modifier.background(Color(0xFF202020)).padding(8.dp)) {
		item { ListSection(headingContent = { Text(stringResource(R.string.lbl_select_playlist)) }) }
		// Sections follow the order of servers: a heading, then that server's playlists, then its
		// own create row, each bound to that server's client.
		servers.forEach { (serverName, client) ->
			item {
				// The overline carries the server name only in multi-server mode; with null there,
				// it is left out.
				ListSection(
					overlineContent = serverName?.let { { Text(it) } },
					headingContent = { Text(stringResource(R.string.lbl_playlists)) },
				)
			}
			// A client that has no entry in the map yet shows no playlist rows.
			playlists[client].orEmpty().forEach { playlist ->
				item {
					ListButton(
						headingContent = { Text(playlist.name.orEmpty()) },
						onClick = { onPlaylistSelected(playlist.id, client) },
					)
				}
			}
			// This row hands the section's client to the caller, so the new playlist is made on
			// that server.
			item {
				ListButton(
					headingContent = { Text(stringResource(R.string.lbl_create_new_playlist)) },
					onClick = { onCreateNewPlaylist(client) },
				)
			}
		}
		// Cancel comes last, after every server's section, and calls onDismiss.
		item { ListButton(headingContent = { Text(stringResource(R.string.btn_cancel)) }, onClick = onDismiss) }
	}
}

/**
 * Asks for a name and creates a playlist holding the item on the given server. The client and
 * callbacks live in the instance only, so a fragment recreated from saved state closes itself.
 */
class CreatePlaylistDialogFragment : DialogFragment() {
	/**
	 * These fields are set only by newInstance. After the fragment is recreated from saved state,
	 * they are back to null and no-op callbacks.
	 */
	private var itemId: UUID? = null
	private var apiClient: ApiClient? = null
	private var onCreated: () -> Unit = {}
	private var onClosed: () -> Unit = {}
	/**
	 * True once a create has succeeded; onDismiss then skips onClosed.
	 */
	private var created = false

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// With no client, as after recreation, the fragment closes itself.
		// dismissAllowingStateLoss avoids the exception that dismiss raises once state has been
		// saved.
		if (apiClient == null) dismissAllowingStateLoss()
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// Returning no view leaves an empty dialog while the dismissal from onCreate goes through.
		val apiClient = apiClient ?: return null
		val itemId = itemId ?: return null
		return ComposeView(inflater.context).apply {
			setContent {
				JellyfinTheme {
					// The name is kept only by remember, so it starts blank again whenever the
					// view is recreated.
					var name by remember { mutableStateOf("") }
					// This scope belongs to the composition, so leaving it cancels a create that
					// is still running.
					val scope = rememberCoroutineScope()
					Column(modifier = Modifier.background(Color(0xFF202020)).padding(16.dp)) {
						ListSection(headingContent = { Text(stringResource(R.string.lbl_create_new_playlist)) })
						OutlinedTextField(
							value = name,
							onValueChange = { name = it },
							label = { Text(stringResource(R.string.lbl_playlist_name)) },
							singleLine = true,
						)
						// Enabled only for a non-blank name. The name is trimmed before sending,
						// so "  Films " is created as "Films".
						ListButton(
							headingContent = { Text(stringResource(R.string.lbl_create)) },
							enabled = name.isNotBlank(),
							onClick = { scope.launch { create(apiClient, itemId, name.trim()) } },
						)
						// Cancel dismisses without setting created, so onDismiss then calls
						// onClosed.
						ListButton(headingContent = { Text(stringResource(R.string.btn_cancel)) }, onClick = { dismiss() })
					}
				}
			}
		}
	}

	/**
	 * Creates the playlist on the given server with this item as its only entry.
	 */
	private suspend fun create(apiClient: ApiClient, itemId: UUID, name: String) {
		try {
			apiClient.playlistsApi.createPlaylist(name = name, ids = listOf(itemId))
		} catch (e: Exception) {
			// On failure the dialog shows a toast and returns without dismissing, so the user can
			// try again with the same name.
			Timber.e(e, "Failed to create playlist")
			Toast.makeText(requireContext(), R.string.msg_failed_to_create_playlist, Toast.LENGTH_SHORT).show()
			return
		}
		// This point is reached only after createPlaylist returned without throwing.
		Toast.makeText(requireContext(), R.string.msg_playlist_created, Toast.LENGTH_SHORT).show()
		// Set first, so closing after a create doesn't bring the list back.
		created = true
		onCreated()
		dismiss()
	}

	/**
	 * Runs on every way of closing: cancel, back, a touch outside, or the dismiss after a create.
	 */
	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		if (!created) onClosed()
	}

	companion object {
		/**
		 * The onDismiss passed here is stored as onClosed, so it runs only when the dialog closes
		 * without a create.
		 */
		fun newInstance(itemId: UUID, apiClient: ApiClient, onCreated: () -> Unit, onDismiss: () -> Unit) =
			CreatePlaylistDialogFragment().also {
				it.itemId = itemId
				it.apiClient = apiClient
				it.onCreated = onCreated
				it.onClosed = onDismiss
			}
	}
}
