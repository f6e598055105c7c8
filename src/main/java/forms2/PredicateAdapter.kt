/*
 * Wraps a Kotlin function so it can serve as a Java Predicate.
 */
package forms2

import java.util.function.Predicate

class PredicateAdapter<T> (private val function: (T) -> Boolean): Predicate<T> {
	override fun test(it: T): Boolean {
		return function(it)
	}

}
