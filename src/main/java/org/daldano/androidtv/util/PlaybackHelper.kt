package org.daldano.androidtv.util

/**
 * Declares PlaybackHelper as an interface with no members.
 */
interface PlaybackHelper
