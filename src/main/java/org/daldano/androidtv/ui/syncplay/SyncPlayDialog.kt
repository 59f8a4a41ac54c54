/*
 * Shows a SyncPlay dialog that reads the manager's state and discovered groups as Compose state
 * and maps those groups into GroupItem rows. SyncPlayContent renders either the current group with
 * a leave action, or create, refresh and join actions. Each action sets a shared in-progress flag
 * and launches a coroutine on the dialog's scope to call the manager. For create, join and leave,
 * it then waits up to 5 seconds in waitForStateChange for state.enabled to reach the expected
 * value before clearing the flag. Failures and timeouts are shown as long Toasts, and a timeout
 * also triggers refreshGroups.
 */
package org.daldano.androidtv.ui.syncplay

import android.widget.Toast
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.daldano.androidtv.R
import org.daldano.androidtv.auth.repository.UserRepository
import org.daldano.androidtv.data.syncplay.SyncPlayManager
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.base.list.ListButton
import org.daldano.androidtv.ui.base.list.ListSection
import org.daldano.androidtv.ui.settings.composable.SettingsColumn
import org.daldano.androidtv.ui.settings.composable.SettingsDialog
import org.daldano.sdk.api.client.exception.InvalidStatusException
import org.koin.compose.koinInject
import java.util.UUID

/**
 * SyncPlay dialog with Compose UI
 */
@Composable
fun SyncPlayDialog(
	visible: Boolean,
	onDismissRequest: () -> Unit
) {
	// While hidden, nothing below is composed, so the remembered flag and coroutine scope are
	// dropped. The scope's running operations are cancelled, and reopening starts with the flag
	// false and runs the discovery effect again.
	if (!visible) return

	val syncPlayManager = koinInject<SyncPlayManager>()
	val userRepository = koinInject<UserRepository>()
	val coroutineScope = rememberCoroutineScope()
	val context = LocalContext.current
	// Shared by all four handlers as an in-flight guard. It is also passed down as isLoading to
	// disable the action buttons.
	val isOperationInProgress = remember { mutableStateOf(false) }

	val syncPlayState by syncPlayManager.state.collectAsState()
	val availableGroups by syncPlayManager.availableGroups.collectAsState()
	// This may be null; it is only used to build the default group name when creating a group.
	val currentUser by userRepository.getCurrentUser().collectAsState()

	// Discover available groups when dialog opens
	LaunchedEffect(Unit) {
		// Keyed on Unit, so discovery runs once each time the dialog enters composition, not on
		// every recomposition.
		syncPlayManager.refreshGroups()
	}

	SettingsDialog(
		visible = true,
		onDismissRequest = onDismissRequest,
	) {
		// participantCount falls back to 0 when there is no groupInfo. groupState is shown by its
		// name next to the count.
		val isInGroup = syncPlayState.enabled
		val groupName = syncPlayState.groupInfo?.groupName
		val groupState = syncPlayState.groupState.name
		val participantCount = syncPlayState.groupInfo?.participants?.size ?: 0

		// Convert SDK groups to our data class
		val groupItems = availableGroups.map { group ->
			GroupItem(
				id = group.groupId,
				name = group.groupName ?: context.getString(R.string.syncplay_unnamed_group),
				participantCount = group.participants.size
			)
		}

		// The handlers read syncPlayState as of the latest recomposition. The enabled checks
		// therefore block create or join while already in a group, and leave while not in one.
		SyncPlayContent(
			isInGroup = isInGroup,
			groupName = groupName,
			groupState = groupState,
			participantCount = participantCount,
			availableGroups = groupItems,
			isLoading = isOperationInProgress.value,
			onCreateGroup = {
				// Prevent rapid repeated calls (in-flight guard)
				if (isOperationInProgress.value || syncPlayState.enabled) return@SyncPlayContent
				isOperationInProgress.value = true

				coroutineScope.launch {
					// Simple default name based on username
					// With no current user, or a user without a name, the generic default group
					// name is used instead of the per-user one.
					val defaultName = currentUser?.name?.let {
						// With a user named Ana, this is the syncplay_group_default_name format
						// filled with Ana.
						context.getString(R.string.syncplay_group_default_name, it)
					} ?: context.getString(R.string.syncplay_default_group)

					// createGroup reports the outcome as a Result instead of throwing, so both
					// branches below must clear the flag themselves.
					val result = syncPlayManager.createGroup(defaultName)
					if (result.isFailure) {
						val error = result.exceptionOrNull()
						// The status is matched as a substring of the exception message, and 403
						// is checked before 401. Any other error, or a non-InvalidStatusException,
						// gets the generic message with the error text or the unknown-error
						// string.
						val userMessage = when {
							error is InvalidStatusException &&
								error.message?.contains("403") == true -> {
								context.getString(R.string.syncplay_access_denied)
							}
							error is InvalidStatusException &&
								error.message?.contains("401") == true -> {
								context.getString(R.string.syncplay_auth_error)
							}
							else -> {
								context.getString(
									R.string.syncplay_create_failed,
									error?.message ?: context.getString(R.string.syncplay_unknown_error)
								)
							}
						}

						// The Toast is shown on the main dispatcher.
						withContext(Dispatchers.Main) {
							Toast.makeText(context, userMessage, Toast.LENGTH_LONG).show()
						}
						// Clearing the flag here re-enables the buttons so the user can retry.
						isOperationInProgress.value = false
					} else {
						// Wait for actual state change (max 5 seconds)
						val success = waitForStateChange(syncPlayManager, targetEnabled = true)

						// A false result means the call succeeded but state.enabled did not become
						// true within 5000 ms. Refreshing the groups lets the list reflect the
						// server again.
						if (!success) {
							withContext(Dispatchers.Main) {
								Toast.makeText(
									context,
									context.getString(R.string.syncplay_create_timeout),
									Toast.LENGTH_LONG
								).show()
							}
							// Refresh to sync state
							syncPlayManager.refreshGroups()
						}
						isOperationInProgress.value = false
					}
				}
			},
			onJoinGroup = { groupId ->
				// Prevent rapid repeated calls (in-flight guard)
				if (isOperationInProgress.value || syncPlayState.enabled) return@SyncPlayContent
				isOperationInProgress.value = true

				coroutineScope.launch {
					// onSuccess and onFailure are inline, so the suspending wait and withContext
					// calls are allowed inside them.
					syncPlayManager.joinGroup(groupId)
						.onSuccess {
							// Wait for actual state change (max 5 seconds)
							val success = waitForStateChange(syncPlayManager, targetEnabled = true)

							if (!success) {
								withContext(Dispatchers.Main) {
									Toast.makeText(
										context,
										context.getString(R.string.syncplay_join_timeout),
										Toast.LENGTH_LONG
									).show()
								}
								// Refresh to sync state
								syncPlayManager.refreshGroups()
							}
						}
						.onFailure { e ->
							withContext(Dispatchers.Main) {
								// A null exception message falls back to the unknown-error string.
								Toast.makeText(
									context,
									context.getString(
										R.string.syncplay_join_failed,
										e.message ?: context.getString(R.string.syncplay_unknown_error)
									),
									Toast.LENGTH_LONG
								).show()
							}
						}
					// The flag is cleared once here, after whichever branch ran, including after a
					// timeout.
					isOperationInProgress.value = false
				}
			},
			onLeaveGroup = {
				// Prevent rapid repeated calls (in-flight guard)
				if (isOperationInProgress.value || !syncPlayState.enabled) return@SyncPlayContent
				isOperationInProgress.value = true

				coroutineScope.launch {
					// This mirrors the create flow but waits for enabled to become false.
					val result = syncPlayManager.leaveGroup()

					if (result.isFailure) {
						withContext(Dispatchers.Main) {
							Toast.makeText(
								context,
								context.getString(
									R.string.syncplay_leave_failed,
									result.exceptionOrNull()?.message ?: context.getString(R.string.syncplay_unknown_error)
								),
								Toast.LENGTH_LONG
							).show()
						}
						// On failure the flag is cleared without waiting, and the dialog stays in
						// its in-group view.
						isOperationInProgress.value = false
					} else {
						// Wait for actual state change (max 5 seconds)
						val success = waitForStateChange(syncPlayManager, targetEnabled = false)

						// After a timeout, the dialog may still show the group until a state
						// update arrives.
						if (!success) {
							withContext(Dispatchers.Main) {
								Toast.makeText(
									context,
									context.getString(R.string.syncplay_leave_timeout),
									Toast.LENGTH_LONG
								).show()
							}
							// Refresh to sync state
							syncPlayManager.refreshGroups()
						}
						// The flag is cleared after both the success and timeout paths.
						isOperationInProgress.value = false
					}
				}
			},
			onRefresh = {
				// Prevent rapid refresh calls
				if (isOperationInProgress.value) return@SyncPlayContent
				isOperationInProgress.value = true

				coroutineScope.launch {
					// The flag stays set until discovery returns, so the buttons remain disabled
					// while it runs.
					syncPlayManager.refreshGroups()
					isOperationInProgress.value = false
				}
			},
			onDismiss = onDismissRequest
		)
	}
}

/**
 * Wait for SyncPlay state change with timeout
 * @param syncPlayManager The SyncPlay manager
 * @param targetEnabled The target enabled state we're waiting for
 * @param timeoutMs Timeout in milliseconds
 * @return true if state changed as expected, false if timeout
 */
private suspend fun waitForStateChange(
	syncPlayManager: SyncPlayManager,
	targetEnabled: Boolean,
	timeoutMs: Int = 5000
): Boolean {
	// Check if already in target state
	if (syncPlayManager.state.value.enabled == targetEnabled) {
		// The state flow may already have updated before the manager call returned, so this avoids
		// waiting for an emission that has already happened.
		return true
	}

	// Wait for state change or timeout
	val result = withTimeoutOrNull(timeoutMs.toLong()) {
		// first suspends until an emitted state matches and returns it. withTimeoutOrNull cancels
		// the wait and yields null once timeoutMs passes, 5000 by default.
		syncPlayManager.state.first { state ->
			state.enabled == targetEnabled
		}
	}

	// A null result means a timeout; any matched state counts as success.
	return result != null
}

/**
 * Renders everything from its parameters and holds no state of its own besides the remembered
 * click handlers. isLoading disables the create, refresh, join and leave buttons, but not the info
 * row or Cancel.
 */
@Composable
private fun SyncPlayContent(
	isInGroup: Boolean,
	groupName: String?,
	groupState: String?,
	participantCount: Int,
	availableGroups: List<GroupItem>,
	isLoading: Boolean,
	onCreateGroup: () -> Unit,
	onJoinGroup: (UUID) -> Unit,
	onLeaveGroup: () -> Unit,
	onRefresh: () -> Unit,
	onDismiss: () -> Unit
) {
	SettingsColumn {
		item {
			// The caption shows the group name and count while in a group; an empty name is used
			// if groupName is null.
			ListSection(
				headingContent = {
					Text(
						text = if (isInGroup)
							stringResource(R.string.syncplay_in_group)
						else
							stringResource(R.string.syncplay_not_in_group)
					)
				},
				overlineContent = { Text(stringResource(R.string.syncplay)) },
				captionContent = {
					Text(
						text = if (isInGroup)
							stringResource(R.string.syncplay_group_info, groupName ?: "", participantCount)
						else
							stringResource(R.string.syncplay_description)
					)
				}
			)
		}

		// In a group, the info row's click does nothing. Its supporting text appends " • " and the
		// state only when groupState is not null.
		if (isInGroup) {
			item {
				ListButton(
					headingContent = { Text(groupName ?: stringResource(R.string.syncplay_unknown_group)) },
					supportingContent = {
						Text(stringResource(R.string.syncplay_participants_count, participantCount) +
							(groupState?.let { " \u2022 $it" } ?: ""))
					},
					leadingContent = { /* Empty */ },
					onClick = { /* Info only */ }
				)
			}
			item {
				ListButton(
					headingContent = { Text(stringResource(R.string.syncplay_leave_group)) },
					supportingContent = { Text(stringResource(R.string.syncplay_leave_group_description)) },
					leadingContent = { /* Empty */ },
					onClick = onLeaveGroup,
					enabled = !isLoading
				)
			}
		} else {
			// The create, refresh and join actions are only offered outside a group, matching the
			// handler guards.
			item {
				ListButton(
					headingContent = { Text(stringResource(R.string.syncplay_create_group)) },
					supportingContent = { Text(stringResource(R.string.syncplay_create_group_description)) },
					leadingContent = { /* Empty */ },
					onClick = onCreateGroup,
					enabled = !isLoading
				)
			}

			item {
				ListButton(
					headingContent = { Text(stringResource(R.string.syncplay_refresh_groups)) },
					supportingContent = { Text(stringResource(R.string.syncplay_refresh_groups_description)) },
					leadingContent = { /* Empty */ },
					onClick = onRefresh,
					enabled = !isLoading
				)
			}

			// Available groups section
			if (availableGroups.isNotEmpty()) {
				// The header's caption shows the number of groups found.
				item {
					ListSection(
						overlineContent = { Text(stringResource(R.string.syncplay)) },
						headingContent = {
							Text(
								text = stringResource(R.string.syncplay_available_groups)
							)
						},
						captionContent = {
							Text(stringResource(R.string.syncplay_groups_found, availableGroups.size))
						}
					)
				}

				// Each group gets its own lazy item, in the manager's order.
				for (group in availableGroups) {
					item {
						// The click lambda is remembered per item and rebuilt only when
						// onJoinGroup or the group changes. Clicking passes that group's id to the
						// join handler.
						val groupClickHandler = remember(onJoinGroup, group) {
							{ onJoinGroup(group.id) }
						}

						ListButton(
							headingContent = { Text(group.name) },
							supportingContent = { Text(stringResource(R.string.syncplay_participants_count, group.participantCount)) },
							leadingContent = { /* Empty */ },
							onClick = groupClickHandler,
							enabled = !isLoading
						)
					}
				}
			} else {
				// Empty-state caption shown when discovery returned no groups.
				item {
					ListSection(
						captionContent = {
							Text(stringResource(R.string.syncplay_no_groups))
						}
					)
				}
			}
		}

		// Cancel comes last in both branches after a 16 dp gap, and calls onDismissRequest
		// directly.
		item {
			Spacer(Modifier.height(16.dp))

			ListButton(
				headingContent = { Text(stringResource(R.string.btn_cancel)) },
				leadingContent = { /* Empty */ },
				onClick = onDismiss
			)
		}
	}
}
