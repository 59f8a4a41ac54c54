// Stand-in for the media server SDK, which can't be had: who is calling the server.
package org.daldano.sdk.model

data class ClientInfo(val name: String, val version: String)

data class DeviceInfo(val id: String, val name: String)

data class ServerVersion(val major: Int, val minor: Int, val patch: Int) : Comparable<ServerVersion> {
	override fun compareTo(other: ServerVersion) = compareValuesBy(this, other, { it.major }, { it.minor }, { it.patch })

	override fun toString() = "$major.$minor.$patch"

	companion object {
		fun fromString(value: String): ServerVersion? = value.split(".").mapNotNull { it.toIntOrNull() }
			.takeIf { it.size == 3 }?.let { (major, minor, patch) -> ServerVersion(major, minor, patch) }
	}
}
