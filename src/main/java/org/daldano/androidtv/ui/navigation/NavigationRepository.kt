/*
 * Keeps a back stack of destinations and publishes its top entry through a StateFlow, so observers
 * see each change of screen. The implementation starts with one entry; navigate pushes and goBack
 * pops, both under a lock on the list, so the stack and the published value change together. The
 * start entry is never popped.
 */
package org.daldano.androidtv.ui.navigation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

interface NavigationRepository {
	val currentDestination: StateFlow<Destination>

	fun navigate(destination: Destination)

	/**
	 * Returns false when the start destination is showing.
	 */
	fun goBack(): Boolean
}

class NavigationRepositoryImpl(startDestination: Destination) : NavigationRepository {
	private val backStack = mutableListOf(startDestination)
	private val _currentDestination = MutableStateFlow(startDestination)
	override val currentDestination: StateFlow<Destination> = _currentDestination.asStateFlow()

	override fun navigate(destination: Destination) = synchronized(backStack) {
		backStack.add(destination)
		_currentDestination.value = destination
	}

	override fun goBack(): Boolean = synchronized(backStack) {
		if (backStack.size <= 1) return false
		backStack.removeAt(backStack.lastIndex)
		_currentDestination.value = backStack.last()
		true
	}
}
