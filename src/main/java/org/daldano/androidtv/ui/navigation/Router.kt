package org.daldano.androidtv.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * What a route's screen gets: the values of its `{name}` segments.
 */
data class RouteContext(
	val parameters: Map<String, String>,
)

/**
 * A back stack of paths over a table of route patterns such as "/licenses/{artifactId}".
 */
class Router(
	private val routes: Map<String, ComposableLambda>,
	startPath: String = "/",
) {
	/**
	 * A snapshot list, so composables that read currentPath recompose after push or back. It
	 * starts with one entry and back never removes the last one, so last() cannot throw.
	 */
	private val backStack = mutableStateListOf(startPath)

	val currentPath: String get() = backStack.last()

	fun push(path: String) {
		backStack.add(path)
	}

	/**
	 * Returns false when there is nothing to go back to.
	 */
	fun back(): Boolean {
		if (backStack.size <= 1) return false
		backStack.removeAt(backStack.lastIndex)
		return true
	}

	fun resolve(path: String): Pair<ComposableLambda, RouteContext>? {
		// Empty segments are dropped, so "/a/b", "a/b/" and "/a//b" all match alike. Both "/" and
		// "" give no segments and match only the pattern "/".
		val segments = path.trim('/').split('/').filter { it.isNotEmpty() }
		// The first match in the map's iteration order wins, so a literal pattern has to come
		// before a {name} pattern with the same number of segments.
		for ((pattern, lambda) in routes) {
			val patternSegments = pattern.trim('/').split('/').filter { it.isNotEmpty() }
			if (patternSegments.size != segments.size) continue
			val parameters = mutableMapOf<String, String>()
			val matches = patternSegments.zip(segments).all { (expected, actual) ->
				if (expected.startsWith("{") && expected.endsWith("}")) {
					// "/licenses/{artifactId}" against "/licenses/abc" gives artifactId = "abc".
					// The value is taken as written, with no decoding.
					parameters[expected.substring(1, expected.length - 1)] = actual
					true
				} else expected == actual
			}
			if (matches) return lambda to RouteContext(parameters)
		}
		return null
	}
}

val LocalRouter = staticCompositionLocalOf<Router> { error("No router provided") }

/**
 * Shows the screen of the router's current path; an unknown path shows nothing.
 */
@Composable
fun RouterContent(router: Router) {
	val path = router.currentPath
	// Keyed by path, so state remembered by one screen is not reused by the next, even when both
	// paths resolve to the same lambda.
	key(path) {
		// No return@key here: the compiler leaves a broken non-local-return marker in the class for it.
		router.resolve(path)?.let { (lambda, context) -> lambda.invoke(context, currentComposer, 0) }
	}
}
