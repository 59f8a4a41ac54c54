/*
 * Registers the preference stores as Koin singletons built on the app context, so every class
 * asking for one shares one instance.
 */
package org.daldano.androidtv.di

import org.daldano.androidtv.preference.PreferencesRepository
import org.daldano.androidtv.preference.SystemPreferences
import org.daldano.androidtv.preference.UserPreferences
import org.daldano.androidtv.preference.UserSettingPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val preferenceModule = module {
	single { UserPreferences(androidContext()) }
	single { UserSettingPreferences(androidContext()) }
	single { SystemPreferences(androidContext()) }
	// A single repository, but every library store it hands out is a new object.
	single { PreferencesRepository(androidContext()) }
}
