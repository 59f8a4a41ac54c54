/*
 * Lists the kinds of home screen section, each tied to the string resource that names it; NONE is
 * one of the choices.
 */
package org.daldano.androidtv.constant

import org.daldano.androidtv.R

enum class HomeSectionType(val nameRes: Int) {
	MEDIA_BAR(R.string.home_section_media_bar),
	RESUME(R.string.home_section_resume),
	NEXT_UP(R.string.home_section_next_up),
	LATEST_MEDIA(R.string.home_section_latest_media),
	LIBRARY(R.string.home_section_library),
	PLAYLISTS(R.string.home_section_playlists),
	LIVE_TV(R.string.home_section_livetv),
	NONE(R.string.home_section_none),
}
