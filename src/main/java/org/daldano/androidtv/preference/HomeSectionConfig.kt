package org.daldano.androidtv.preference

import org.daldano.androidtv.constant.HomeSectionType

data class HomeSectionConfig(
	val type: HomeSectionType,
	val enabled: Boolean,
	val order: Int,
) {
	/**
	 * Orders are assigned after NONE is removed, so they run from 0 to n-1 with no gap.
	 */
	companion object {
		/**
		 * Every section in declaration order, MEDIA_BAR first; NONE is not a section.
		 */
		fun defaults() = HomeSectionType.entries
			.filter { it != HomeSectionType.NONE }
			.mapIndexed { index, type -> HomeSectionConfig(type, enabled = true, order = index) }
	}
}
