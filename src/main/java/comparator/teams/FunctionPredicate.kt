/*
 * Wraps a Kotlin lambda as a java.util.function.Predicate, and test calls it.
 */
package comparator.teams

import java.util.function.Predicate

class FunctionPredicate<T>(@JvmField val function: (T) -> Boolean) : Predicate<T> {
    override fun test(t: T): Boolean {
        return function(t)
    }
}
