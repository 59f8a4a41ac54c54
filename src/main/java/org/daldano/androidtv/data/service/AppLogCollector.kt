package org.daldano.androidtv.data.service

import android.content.Context
import java.io.File
import org.daldano.androidtv.preference.UserPreferences
import timber.log.Timber

/**
 * Keeps the app's recent log lines (as a Timber tree) and, when the app dies of an uncaught
 * exception, writes a crash report file that the next start offers to send.
 */
class AppLogCollector private constructor() : Timber.Tree() {
	/**
	 * Holds at most MAX_LINES formatted lines, guarded by its own monitor.
	 */
	private val lines = ArrayDeque<String>()
	private var crashFile: File? = null
	private var userPreferences: UserPreferences? = null
	private var installed = false

	/**
	 * Called at app start: plants the tree and the crash handler (once per process, chained to the
	 * previous handler) and points the crash report at [context]'s files.
	 */
	fun install(context: Context, userPreferences: UserPreferences) {
		crashFile = File(context.filesDir, "crash_report.txt")
		this.userPreferences = userPreferences
		// A second install only repoints the crash file and preferences; the tree and the handler
		// are set up once.
		if (installed) return
		installed = true
		Timber.plant(this)
		val previous = Thread.getDefaultUncaughtExceptionHandler()
		// A failing report is swallowed so that the previous handler is always reached.
		Thread.setDefaultUncaughtExceptionHandler { thread, error ->
			runCatching { saveCrashReport(thread, error) }
			previous?.uncaughtException(thread, error)
		}
	}

	override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = synchronized(lines) {
		// Android priorities run from 2 (VERBOSE) to 7 (ASSERT), so 4 prints 'I' and anything
		// outside that range prints '?'. %tT prints the time as HH:MM:SS.
		lines.addLast("%tT %s/%s: %s".format(System.currentTimeMillis(), "VDIWEA".getOrElse(priority - 2) { '?' }, tag ?: "-", message))
		// When the 501st line arrives, the oldest one is dropped.
		if (lines.size > MAX_LINES) lines.removeFirst()
	}

	fun getLogs(): String = synchronized(lines) { lines.joinToString("\n") }

	/**
	 * The crash report kept from the last run, or null.
	 */
	fun getCrashReport(): String? = crashFile?.takeIf { it.exists() }?.readText()

	fun clearCrashReport() {
		crashFile?.delete()
	}

	// Kept only when crash reports are on; the log lines go with it when that is on too.
	private fun saveCrashReport(thread: Thread, error: Throwable) {
		// Before install there are no preferences, so nothing is written.
		val preferences = userPreferences ?: return
		if (!preferences[UserPreferences.crashReportEnabled]) return
		crashFile?.writeText(buildString {
			append("Uncaught exception in thread ${thread.name}\n\n${error.stackTraceToString()}")
			if (preferences[UserPreferences.crashReportIncludeLogs]) append("\nLogs:\n${getLogs()}")
		})
	}

	companion object {
		private const val MAX_LINES = 500
		/**
		 * One collector per process, created on first use.
		 */
		private val shared by lazy { AppLogCollector() }
		fun getInstance() = shared
	}
}
