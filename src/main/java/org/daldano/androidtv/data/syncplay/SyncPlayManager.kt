package org.daldano.androidtv.data.syncplay

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.flow.StateFlow
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.sdk.api.client.ApiClient

class SyncPlayManager(
	private val context: Context,
	private val api: ApiClient,
	private val userRepository: UserRepository,
) {
	val state: StateFlow<SyncPlayState> get() = TODO("syncplay issue")
	val availableGroups: StateFlow<List<SyncPlayGroup>> get() = TODO("syncplay issue")
	suspend fun refreshGroups(): Unit = TODO()
	suspend fun createGroup(name: String): Result<Unit> = TODO()
	suspend fun joinGroup(groupId: UUID): Result<Unit> = TODO()
	suspend fun leaveGroup(): Result<Unit> = TODO()
}

enum class SyncPlayGroupState { IDLE }
data class SyncPlayGroup(val groupId: UUID, val groupName: String?, val participants: List<String>)
data class SyncPlayState(val enabled: Boolean, val groupInfo: SyncPlayGroup?, val groupState: SyncPlayGroupState)
