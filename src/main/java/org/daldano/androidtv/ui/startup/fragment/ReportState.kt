/*
 * Stages of an issue report, held in the submission's reportState.
 */
package org.daldano.androidtv.ui.startup.fragment

internal enum class ReportState { IDLE, SUBMITTING, SUCCESS, ERROR }
