package org.daldano.androidtv.preference

import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * A typed key in a [PreferenceStore]. The type of [defaultValue] decides how the value is stored.
 */
class Preference<T : Any>(val key: String, val defaultValue: T)

/**
 * A small typed store over SharedPreferences. Enums are stored by name and doubles by their bits.
 */
abstract class PreferenceStore(val sharedPreferences: SharedPreferences) {
	/**
	 * The branch follows the default's runtime type, which is T, so the cast holds. Enums read
	 * back by name, and a stored name no longer among the constants returns the default. A Double
	 * reads back from its Long bits, so 60.0 is stored as 0x404E000000000000.
	 */
	@Suppress("UNCHECKED_CAST")
	operator fun <T : Any> get(preference: Preference<T>): T = with(sharedPreferences) {
		val key = preference.key
		val default = preference.defaultValue
		if (!contains(key)) return default
		when (default) {
			is Boolean -> getBoolean(key, default)
			is Int -> getInt(key, default)
			is Long -> getLong(key, default)
			is Double -> Double.fromBits(getLong(key, default.toRawBits()))
			is String -> getString(key, default)
			is Enum<*> -> default.declaringJavaClass.enumConstants.firstOrNull { it.name == getString(key, null) } ?: default
			else -> error("Unsupported preference type for $key")
		} as T
	}

	/**
	 * Writes with apply, so the value is in memory at once and on disk later. An unsupported type
	 * throws before apply runs, so nothing is written.
	 */
	operator fun <T : Any> set(preference: Preference<T>, value: T) = sharedPreferences.edit {
		val key = preference.key
		when (value) {
			is Boolean -> putBoolean(key, value)
			is Int -> putInt(key, value)
			is Long -> putLong(key, value)
			is Double -> putLong(key, value.toRawBits())
			is String -> putString(key, value)
			is Enum<*> -> putString(key, value.name)
			else -> error("Unsupported preference type for $key")
		}
	}
}
