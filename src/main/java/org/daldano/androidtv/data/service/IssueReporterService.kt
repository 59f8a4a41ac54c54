package org.daldano.androidtv.data.service

import android.content.Context

class IssueReporterService(private val context: Context, private val appLogCollector: AppLogCollector) {
	enum class IssueCategory { BUG }
	suspend fun getCooldownRemaining(): Long = TODO("issue report issue")
	suspend fun findDuplicate(category: IssueCategory): Int? = TODO()
	suspend fun submitIssue(category: IssueCategory, description: String, version: String): Result<Int> = TODO()
}
