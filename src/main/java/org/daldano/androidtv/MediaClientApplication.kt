/*
 * Starts the Koin dependency graph with the app's modules when the process starts, then hands the
 * app context to the shared log collector.
 */
package org.daldano.androidtv

import android.app.Application
import org.daldano.androidtv.data.service.AppLogCollector
import org.daldano.androidtv.di.androidModule
import org.daldano.androidtv.di.appModule
import org.daldano.androidtv.di.authModule
import org.daldano.androidtv.di.playSessionModule
import org.daldano.androidtv.di.preferenceModule
import org.koin.android.ext.android.get
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class MediaClientApplication : Application() {
	override fun onCreate() {
		super.onCreate()

		startKoin {
			androidContext(this@MediaClientApplication)
			modules(androidModule, preferenceModule, authModule, appModule, playSessionModule)
		}
		// get() resolves the UserPreferences that install needs from Koin, so this call must come
		// after startKoin.
		AppLogCollector.getInstance().install(this, get())
	}
}
