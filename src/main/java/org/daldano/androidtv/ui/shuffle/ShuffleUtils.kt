package org.daldano.androidtv.ui.shuffle

import android.content.Context
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.koin.core.context.GlobalContext

/**
 * Convenience function to execute quick shuffle from anywhere in the app
 */
fun executeQuickShuffle(
    context: Context,
    userPreferences: UserPreferences,
    navigationRepository: NavigationRepository,
) {
    // Koin must already be started, because GlobalContext.get() throws otherwise.
    val shuffleManager: ShuffleManager = GlobalContext.get().get()

    // Each call gets a new main-thread scope that nothing here cancels.
    CoroutineScope(Dispatchers.Main).launch {
        shuffleManager.quickShuffle(context)
    }
}

/**
 * Convenience function to execute genre shuffle, falling back to quick shuffle without a genre
 */
fun executeGenreShuffle(
    context: Context,
    genreName: String?,
    libraryId: UUID?,
    serverId: UUID?,
    userPreferences: UserPreferences,
    navigationRepository: NavigationRepository,
) {
    val shuffleManager = GlobalContext.get().get<ShuffleManager>()

    CoroutineScope(Dispatchers.Main).launch {
        // Null, empty and whitespace-only genre names all fall back to quick shuffle, and
        // libraryId and serverId are then ignored.
        if (!genreName.isNullOrBlank()) {
            shuffleManager.genreShuffle(context, genreName, libraryId, serverId)
        } else {
            shuffleManager.quickShuffle(context)
        }
    }
}
