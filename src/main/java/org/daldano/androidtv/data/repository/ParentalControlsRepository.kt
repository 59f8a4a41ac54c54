/*
 * Gathers parental ratings from every signed-in server through MultiServerRepository and keeps the
 * names of blocked ratings in a private SharedPreferences file. Reading ratings makes one network
 * call per server, while the blocked set lives only on this device and is read and written without
 * any server.
 */
package org.daldano.androidtv.data.repository

import android.content.Context
import androidx.core.content.edit
import org.daldano.androidtv.auth.repository.SessionRepository
import org.daldano.sdk.api.client.extensions.localizationApi
import org.daldano.sdk.model.api.ParentalRating
import timber.log.Timber

interface ParentalControlsRepository {
	/**
	 * The parental ratings of every signed-in server, each name once. A server that can't be
	 * reached adds none.
	 */
	suspend fun getParentalRatings(): List<ParentalRating>

	/**
	 * The names of the blocked ratings, kept on this device.
	 */
	fun getBlockedRatings(): Set<String>

	fun setRatingBlocked(name: String, blocked: Boolean)
}

class ParentalControlsRepositoryImpl(
	private val context: Context,
	private val sessionRepository: SessionRepository,
	private val multiServerRepository: MultiServerRepository,
) : ParentalControlsRepository {
	private val preferences = context.getSharedPreferences("parental_controls", Context.MODE_PRIVATE)

	/**
	 * A server that throws is logged and skipped, so one unreachable server does not hide the
	 * others' ratings; distinctBy keeps the first rating seen per name, and the current session's
	 * server is listed first.
	 */
	override suspend fun getParentalRatings(): List<ParentalRating> = multiServerRepository.getLoggedInServers().flatMap { session ->
		try {
			session.apiClient.localizationApi.getParentalRatings()
		} catch (e: Exception) {
			Timber.w(e, "Failed to read the parental ratings of ${session.server.name}")
			emptyList()
		}
	}.distinctBy { it.name }

	/**
	 * toSet copies the stored set, since the set SharedPreferences hands back must not be changed.
	 */
	override fun getBlockedRatings(): Set<String> = preferences.getStringSet(BLOCKED_RATINGS, null).orEmpty().toSet()

	override fun setRatingBlocked(name: String, blocked: Boolean) = preferences.edit {
		// A new set is always written, never the one read back; adding a name already there or
		// removing a missing one writes the same contents. Example: {"A"} with name "B" and
		// blocked true becomes {"A", "B"}.
		putStringSet(BLOCKED_RATINGS, if (blocked) getBlockedRatings() + name else getBlockedRatings() - name)
	}

	private companion object {
		const val BLOCKED_RATINGS = "blocked_ratings"
	}
}
