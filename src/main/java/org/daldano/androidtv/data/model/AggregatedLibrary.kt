package org.daldano.androidtv.data.model

import java.util.UUID
import org.daldano.androidtv.auth.model.Server
import org.daldano.sdk.model.api.BaseItemDto

/**
 * A library (user view) together with the server and user it was read from.
 */
data class AggregatedLibrary(
	val library: BaseItemDto,
	val server: Server,
	val userId: UUID,
)
