/*
 * Resolves every definition of the five Koin modules, one by one from the running global context,
 * and counts them, so an added or dropped definition fails the test until the expected total is
 * changed.
 */
package org.daldano.androidtv

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.daldano.androidtv.di.androidModule
import org.daldano.androidtv.di.appModule
import org.daldano.androidtv.di.authModule
import org.daldano.androidtv.di.playSessionModule
import org.daldano.androidtv.di.preferenceModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class KoinGraphTest {
	@After
	fun tearDown() = stopKoin()

	@OptIn(KoinInternalApi::class)
	@Test
	fun everyDefinitionResolves() {
		val koin = GlobalContext.get()
		val context = ApplicationProvider.getApplicationContext<Context>()
		var resolved = 0
		for (module in listOf(androidModule, preferenceModule, authModule, appModule, playSessionModule)) {
			// A definition bound to more than one key appears once per key in mappings; distinct
			// resolves and counts each factory only once.
			for (factory in module.mappings.values.distinct()) {
				val definition = factory.beanDefinition
				// The two parameterised factories get what their callers pass: a Context, or a user id.
				val parameters = parametersOf(if (definition.qualifier?.value == "user") null else context)
				val instance = koin.get<Any>(definition.primaryType, definition.qualifier) { parameters }
				// The message is the definition's description, so a failure names the definition
				// that gave nothing.
				assertNotNull(definition.toString(), instance)
				resolved++
			}
		}
		// The five started modules hold 68 definitions.
		assertEquals(68, resolved)
	}
}
