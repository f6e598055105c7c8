/*
 * Adapts a Kotlin function to a LiveData Observer whose equality follows the wrapped function, so
 * two adapters around one function compare equal.
 */
package app.blaze.internal

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) {
        function(t)
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter matches on its delegate; hashCode uses the
        // same function to stay consistent.
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }

        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
