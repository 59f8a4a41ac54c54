/*
 * A ViewModel subclass with no constructor parameters and no members.
 */
package org.daldano.androidtv.ui.settings.compat

import androidx.lifecycle.ViewModel

class SettingsViewModel : ViewModel()
