/*
 * Adapts coil's Logger to Timber: each call maps coil's level onto the matching android.util.Log
 * priority and logs the message and throwable under coil's tag.
 */
package org.daldano.androidtv.util.coil

import coil3.util.Logger
import timber.log.Timber

/**
 * Sends coil's log lines at or above [minLevel] to Timber.
 */
class CoilTimberLogger(override var minLevel: Logger.Level) : Logger {
	override fun log(tag: String, level: Logger.Level, message: String?, throwable: Throwable?) {
		val priority = when (level) {
			Logger.Level.Verbose -> android.util.Log.VERBOSE
			Logger.Level.Debug -> android.util.Log.DEBUG
			Logger.Level.Info -> android.util.Log.INFO
			Logger.Level.Warn -> android.util.Log.WARN
			Logger.Level.Error -> android.util.Log.ERROR
		}
		Timber.tag(tag).log(priority, throwable, message)
	}
}
