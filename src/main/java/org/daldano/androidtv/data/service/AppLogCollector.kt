package org.daldano.androidtv.data.service

class AppLogCollector private constructor() {
	companion object {
		private val shared by lazy { AppLogCollector() }
		fun getInstance() = shared
	}
}
