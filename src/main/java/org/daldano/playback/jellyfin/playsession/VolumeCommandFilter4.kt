/*
 * Filters a stream of general command messages down to the given command types, using
 * VolumeCommandFilter4Collector to check each message.
 */
package org.daldano.playback.jellyfin.playsession

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import org.daldano.sdk.model.api.GeneralCommandMessage
import org.daldano.sdk.model.api.GeneralCommandType

@Suppress("UNCHECKED_CAST")
class VolumeCommandFilter4(
	private val flow: Flow<*>,
	private val commands: Set<GeneralCommandType>,
) : Flow<GeneralCommandMessage> {
	/**
	 * Each collection re-collects the upstream flow, and messages without data are dropped because
	 * a null name never matches.
	 */
	override suspend fun collect(collector: FlowCollector<GeneralCommandMessage>) {
		(flow as Flow<GeneralCommandMessage>).collect(VolumeCommandFilter4Collector(collector, commands))
	}
}
