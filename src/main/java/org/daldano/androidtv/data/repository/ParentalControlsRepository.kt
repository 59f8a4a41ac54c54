package org.daldano.androidtv.data.repository

import android.content.Context
import org.daldano.androidtv.auth.repository.SessionRepository

interface ParentalControlsRepository

class ParentalControlsRepositoryImpl(
	private val context: Context,
	private val sessionRepository: SessionRepository,
	private val multiServerRepository: MultiServerRepository,
) : ParentalControlsRepository
