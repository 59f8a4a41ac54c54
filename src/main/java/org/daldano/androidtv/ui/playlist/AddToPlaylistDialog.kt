package org.daldano.androidtv.ui.playlist

import androidx.compose.runtime.Composable
import androidx.fragment.app.DialogFragment
import java.util.UUID
import org.daldano.androidtv.data.repository.MultiServerRepository
import org.daldano.androidtv.data.repository.ServerUserSession
import org.daldano.sdk.api.client.ApiClient

fun loadServerSessions(multiServerRepository: MultiServerRepository): List<ServerUserSession> = TODO("playlist issue")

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
	TODO("playlist issue")
}

class CreatePlaylistDialogFragment : DialogFragment() {
	companion object {
		fun newInstance(itemId: UUID, apiClient: ApiClient, onCreated: () -> Unit, onDismiss: () -> Unit): CreatePlaylistDialogFragment = TODO()
	}
}
