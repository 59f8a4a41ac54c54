package org.daldano.androidtv.util

/**
 * Declares KeyProcessor, a class with no constructor parameters or body.
 */
class KeyProcessor
