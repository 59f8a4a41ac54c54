// Stand-in for the media server SDK, which can't be had: the kinds of media segment.
package org.daldano.sdk.model.api

enum class MediaSegmentType {
	UNKNOWN,
	COMMERCIAL,
	PREVIEW,
	RECAP,
	OUTRO,
	INTRO;

	companion object {
		fun fromNameOrNull(name: String): MediaSegmentType? = entries.firstOrNull { it.name.equals(name, ignoreCase = true) }
	}
}
