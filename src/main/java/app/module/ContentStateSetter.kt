/*
 * Setter callback that overwrites the shared MutableState with new composable content, replacing
 * the lambda that was there before.
 */
package app.module

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class ContentStateSetter(private val state: MutableState<@Composable () -> Unit>) : (@Composable () -> Unit) -> Unit {
    override fun invoke(it: @Composable () -> Unit) {
        state.value = it
    }
}
