package org.daldano.androidtv.ui.syncplay

import androidx.lifecycle.ViewModel

/**
 * A ViewModel subclass with no constructor parameters and no members.
 */
class SyncPlayViewModel : ViewModel()
