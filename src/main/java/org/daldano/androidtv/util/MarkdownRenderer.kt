package org.daldano.androidtv.util

import android.content.Context

/**
 * Declares MarkdownRenderer, which keeps the Context it is given.
 */
class MarkdownRenderer(
	private val context: Context,
)
