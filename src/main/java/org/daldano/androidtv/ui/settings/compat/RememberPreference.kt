package org.daldano.androidtv.ui.settings.compat

import android.content.SharedPreferences
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import org.daldano.androidtv.preference.Preference
import org.daldano.androidtv.preference.PreferenceStore

/**
 * The stored value as state; setting the state writes it through to the store.
 */
private class PreferenceState<T : Any>(
	private val store: PreferenceStore,
	private val preference: Preference<T>,
) : MutableState<T> {
	/**
	 * Read once here. Later writes made elsewhere reach this state only through reload().
	 */
	private val state = mutableStateOf(store[preference])

	override var value: T
		get() = state.value
		set(value) {
			store[preference] = value
			state.value = value
		}

	/**
	 * Reads the stored value again after something else wrote it.
	 */
	fun reload() {
		state.value = store[preference]
	}

	override fun component1(): T = value
	override fun component2(): (T) -> Unit = { value = it }
}

/**
 * Follows the store: a write through another state of the same key (rows of one screen each keep
 * their own) or elsewhere shows at once.
 */
@Composable
fun <T : Any> rememberPreference(store: PreferenceStore, preference: Preference<T>): MutableState<T> {
	// Each call site keeps its own state for the same key. The change listener is what keeps these
	// states in step.
	val state = remember(store, preference) { PreferenceState(store, preference) }
	DisposableEffect(state) {
		// Matches on the key, so writes to other preferences in the same store leave this state
		// alone. A write through this state also fires the listener, and the reload sets an equal
		// value.
		val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key -> if (key == preference.key) state.reload() }
		store.sharedPreferences.registerOnSharedPreferenceChangeListener(listener)
		// SharedPreferences keeps listeners only weakly. This onDispose lambda holds the listener,
		// which keeps it registered for as long as the effect lives.
		onDispose { store.sharedPreferences.unregisterOnSharedPreferenceChangeListener(listener) }
	}
	return state
}

@Composable
fun <T : Enum<T>> rememberEnumPreference(store: PreferenceStore, preference: Preference<T>): MutableState<T> =
	rememberPreference(store, preference)
