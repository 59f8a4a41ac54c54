/*
 * Declares a class with no constructor parameters, members or body.
 */
package org.daldano.androidtv.ui.playback

class PlaybackControllerContainer
