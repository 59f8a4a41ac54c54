// Stand-in for the media server SDK, which can't be had: UUID parsing, with or without dashes.
package org.daldano.sdk.model.serializer

import java.util.UUID

fun String.toUUIDOrNull(): UUID? = try {
	if (length == 32 && none { it == '-' }) UUID.fromString(replace(Regex("(.{8})(.{4})(.{4})(.{4})(.{12})"), "$1-$2-$3-$4-$5"))
	else UUID.fromString(this)
} catch (_: IllegalArgumentException) {
	null
}

fun String.toUUID(): UUID = requireNotNull(toUUIDOrNull()) { "Not a UUID: $this" }
