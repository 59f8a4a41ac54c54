/*
 * Declares a class that privately keeps the Android Context it receives.
 */
package org.daldano.androidtv.ui.playback

import android.content.Context

class ThemeMusicPlayer(
	private val context: Context,
)
