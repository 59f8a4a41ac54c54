/*
 * Sorts releases highest version first by comparing b's key to a's, where each tag becomes a
 * base-1000 number.
 */
package org.daldano.androidtv.data.service

internal class VersionDescendingComparator : Comparator<UpdateCheckerService.GitHubRelease> {
    private fun versionKey(tagName: String): Long {
        val version = tagName.removePrefix("v")
        val parts = version.split(".")
        var result = 0L
        for (part in parts) {
            // Non-numeric parts count as 0, and "v1.2.3" yields 1*1000000 + 2*1000 + 3 = 1002003.
            val num = part.toIntOrNull() ?: 0
            result = result * 1000 + num
        }
        return result
    }

    override fun compare(a: UpdateCheckerService.GitHubRelease, b: UpdateCheckerService.GitHubRelease): Int {
        return compareValues(versionKey(b.tagName), versionKey(a.tagName))
    }
}
