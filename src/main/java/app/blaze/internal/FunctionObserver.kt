/*
 * Wraps a Kotlin function as a LiveData Observer. Its equality and hash follow the wrapped
 * function, so an observer built from the same function matches one already registered.
 */
package app.blaze.internal

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            function == other.getFunctionDelegate()
        } else {
            false
        }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = function.hashCode()

    override fun onChanged(value: Any?) {
        function(value)
    }
}
