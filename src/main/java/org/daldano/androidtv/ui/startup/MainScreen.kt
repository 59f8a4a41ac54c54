package org.daldano.androidtv.ui.startup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.FragmentActivity
import org.daldano.androidtv.ui.base.Text
import org.daldano.androidtv.ui.navigation.NavigationRepository
import org.koin.compose.koinInject

/**
 * The main screen: the current destination's title.
 */
@Composable
fun MainScreen(activity: FragmentActivity) {
	val navigationRepository = koinInject<NavigationRepository>()
	val destination by navigationRepository.currentDestination.collectAsState()
	Text(listOfNotNull(stringResource(destination.titleRes), destination.subtitle).joinToString(": "))
}
