package org.daldano.androidtv.data.syncplay

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.sdk.api.client.ApiClient
import org.daldano.sdk.api.client.extensions.SyncPlayApi
import org.daldano.sdk.api.client.extensions.syncPlayApi
import org.daldano.sdk.model.api.GroupInfoDto
import org.daldano.sdk.model.api.GroupStateType
import timber.log.Timber

/**
 * This session's SyncPlay group and the groups it can join, as the server last listed them.
 */
class SyncPlayManager(
	private val context: Context,
	private val api: ApiClient,
	private val userRepository: UserRepository,
) {
	/**
	 * Starts outside any group and idle until refreshGroups finds a group.
	 */
	private val _state = MutableStateFlow(SyncPlayState(enabled = false, groupInfo = null, groupState = GroupStateType.IDLE))
	val state: StateFlow<SyncPlayState> = _state.asStateFlow()
	private val _availableGroups = MutableStateFlow<List<GroupInfoDto>>(emptyList())
	val availableGroups: StateFlow<List<GroupInfoDto>> = _availableGroups.asStateFlow()

	/**
	 * Lists the groups again; the one holding this session (by its device id) becomes [state].
	 * A failed call keeps what was listed before.
	 */
	suspend fun refreshGroups() {
		// A failed list returns early and keeps the previous groups and state.
		val groups = runCatching { api.syncPlayApi.syncPlayGetGroups() }
			.onFailure { Timber.w(it, "Failed to list SyncPlay groups") }
			.getOrNull() ?: return
		_availableGroups.value = groups
		// The session is found by this client's device id among each group's session ids; no match
		// means not in a group.
		val group = groups.firstOrNull { api.deviceInfo.id in it.sessionIds }
		// Outside a group, groupState falls back to IDLE, the same as the initial state.
		_state.value = SyncPlayState(enabled = group != null, groupInfo = group, groupState = group?.state ?: GroupStateType.IDLE)
	}

	/**
	 * The groups are refreshed only after a successful call; a failed refresh is logged, not
	 * returned.
	 */
	suspend fun createGroup(name: String): Result<Unit> = runThenRefresh { syncPlayCreateGroup(name) }
	suspend fun joinGroup(groupId: UUID): Result<Unit> = runThenRefresh { syncPlayJoinGroup(groupId) }
	suspend fun leaveGroup(): Result<Unit> = runThenRefresh { syncPlayLeaveGroup() }

	/**
	 * Once the call succeeds the groups are read again, so [state] shows the change; a failure
	 * comes back in the result.
	 */
	private suspend fun runThenRefresh(call: suspend SyncPlayApi.() -> Unit) =
		runCatching { api.syncPlayApi.call() }.onSuccess { refreshGroups() }
}

data class SyncPlayState(val enabled: Boolean, val groupInfo: GroupInfoDto?, val groupState: GroupStateType)
