package org.daldano.androidtv.ui.search

import android.content.Context
import org.daldano.androidtv.ui.itemhandling.ItemLauncher
import org.daldano.androidtv.ui.navigation.NavigationRepository

/**
 * Holds only its constructor dependencies. It declares no members.
 */
class SearchFragmentDelegate(
	private val context: Context,
	private val itemLauncher: ItemLauncher,
	private val navigationRepository: NavigationRepository,
)
