package org.daldano.androidtv

/**
 * Build constants, as the Android build would generate them.
 */
object BuildConfig {
	/**
	 * A compile-time constant, so Kotlin inlines its value into every place that uses it.
	 */
	const val VERSION_NAME = "2.0.1"
}
