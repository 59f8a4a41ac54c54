package org.daldano.androidtv.ui.startup.fragment

/**
 * Stages of the force-update download: the screen waits, downloads, checks the file, then hands it
 * to the installer.
 */
internal enum class UpdateState { IDLE, DOWNLOADING, VERIFYING, INSTALLING, FAILED }
