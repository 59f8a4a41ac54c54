// Stand-in for the media server SDK, which can't be had: a general command the server sends to this
// session over its web socket.
package org.daldano.sdk.model.api

enum class GeneralCommandType {
	VOLUME_UP,
	VOLUME_DOWN,
	SET_VOLUME,
	MUTE,
	UNMUTE,
	TOGGLE_MUTE,
	GO_HOME,
}

data class GeneralCommand(val name: GeneralCommandType)

data class GeneralCommandMessage(val data: GeneralCommand?)
