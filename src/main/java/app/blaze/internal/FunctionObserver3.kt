/*
 * Adapts a DistinctValueObserver to a LiveData Observer, and through FunctionAdapter it exposes
 * that function so wrappers can be compared by the function they hold.
 */
package app.blaze.internal

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * [Observer] that forwards every value to [function]; equality follows the wrapped function.
 */
internal class FunctionObserver3(private val function: DistinctValueObserver) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Two wrappers are equal when they wrap equal functions, so a new wrapper around the same
     * function matches one that is already registered.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    /**
     * Hashing by the wrapped function keeps equal wrappers consistent with equals.
     */
    override fun hashCode() = function.hashCode()

    override val functionDelegate: Function<*>
        get() = function
}
