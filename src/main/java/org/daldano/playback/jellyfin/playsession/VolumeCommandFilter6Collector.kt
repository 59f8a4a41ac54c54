package org.daldano.playback.jellyfin.playsession

import kotlinx.coroutines.flow.FlowCollector
import org.daldano.sdk.model.api.GeneralCommandMessage
import org.daldano.sdk.model.api.GeneralCommandType

// Forwards only messages whose command name is one of the given commands
class VolumeCommandFilter6Collector(
	private val collector: FlowCollector<GeneralCommandMessage>,
	private val commands: Set<GeneralCommandType>,
) : FlowCollector<GeneralCommandMessage> {
	override suspend fun emit(value: GeneralCommandMessage) {
		// A message with null data gives a null name, which no set of commands contains, so it is
		// dropped.
		if (value.data?.name in commands)
			// Matching messages pass through in upstream order, and repeated messages are
			// forwarded each time.
			collector.emit(value)
	}
}
