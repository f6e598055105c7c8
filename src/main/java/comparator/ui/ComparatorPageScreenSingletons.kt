/*
 * Holds two long-lived empty composable bodies: one wraps the shared no-op lambda under a fixed
 * key, the other is a plain empty lambda.
 */
package comparator.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object ComparatorPageScreenSingletons {
    /**
     * Created as untracked because its body never changes.
     */
    @JvmField
    val screenLambda: ComposableLambda = composableLambdaInstance(
        -365868038,
        false,
        ComparatorPageScreenLambda.instance,
    )

    /** The sheet's content before anything is chosen: nothing. */
    val EmptyLambda: @Composable () -> Unit = {}
}
