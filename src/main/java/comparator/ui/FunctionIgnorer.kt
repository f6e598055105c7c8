/*
 * Takes a composable lambda and drops it without ever invoking it.
 */
package comparator.ui

import androidx.compose.runtime.Composable

private object FunctionIgnorer : (@Composable () -> Unit) -> Unit {
    override fun invoke(value: @Composable () -> Unit) = Unit
}
