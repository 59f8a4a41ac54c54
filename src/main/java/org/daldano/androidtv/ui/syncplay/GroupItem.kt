package org.daldano.androidtv.ui.syncplay

import java.util.UUID

/**
 * A SyncPlay group as the dialog lists it.
 */
data class GroupItem(
	val id: UUID,
	val name: String,
	val participantCount: Int,
)
