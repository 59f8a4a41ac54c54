// Stand-in for the media server SDK, which can't be had: who is calling the server.
package org.daldano.sdk.model

data class ClientInfo(val name: String, val version: String)

data class DeviceInfo(val id: String, val name: String)

data class ServerVersion(val major: Int, val minor: Int, val patch: Int)
