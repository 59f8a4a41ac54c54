/*
 * Shared composable lambdas for toolbar slots: one draws the logo, one the clock, and four draw
 * nothing.
 */
package org.daldano.androidtv.ui.shared.toolbar

import androidx.compose.runtime.Composable

object ComposableSingletonsToolbar {

    val logo: @Composable () -> Unit = { Logo() }

    val emptyContentA: @Composable () -> Unit = {}

    val clock: @Composable () -> Unit = { ToolbarClock() }

    val emptyContentB: @Composable () -> Unit = {}

    val emptyContentC: @Composable () -> Unit = {}

    val emptyContentD: @Composable () -> Unit = {}

}
