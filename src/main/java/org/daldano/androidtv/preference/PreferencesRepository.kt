/*
 * Hands out library display stores whose file name joins server, user and display preferences id,
 * "library_<serverId>_<userId>_<id>", so each combination keeps its own image size, image type and
 * grid direction.
 */
package org.daldano.androidtv.preference

import android.content.Context
import java.util.UUID
import org.daldano.androidtv.preference.constant.GridDirection
import org.daldano.androidtv.preference.constant.ImageSize
import org.daldano.androidtv.preference.constant.ImageType

/**
 * Display preferences of one library, addressed by its display preferences id on a server for a user.
 */
class LibraryPreferences(context: Context, displayPreferencesId: String, serverId: UUID, userId: UUID) : PreferenceStore(
	context.getSharedPreferences("library_${serverId}_${userId}_$displayPreferencesId", Context.MODE_PRIVATE)
) {
	companion object {
		val imageSize = Preference("image_size", ImageSize.MEDIUM)
		val imageType = Preference("image_type", ImageType.POSTER)
		val gridDirection = Preference("grid_direction", GridDirection.HORIZONTAL)
	}
}

class PreferencesRepository(private val context: Context) {
	/**
	 * Builds a new store on each call; Android returns the same SharedPreferences object for a
	 * given file name, so repeated calls see the same values.
	 */
	fun getLibraryPreferences(displayPreferencesId: String, serverId: UUID, userId: UUID) =
		LibraryPreferences(context, displayPreferencesId, serverId, userId)
}
