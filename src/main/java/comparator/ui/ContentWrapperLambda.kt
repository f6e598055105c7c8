/*
 * Function1 object that forwards each piece of composable content unchanged to block.
 */
package comparator.ui

import androidx.compose.runtime.Composable

class ContentWrapperLambda(
    val block: (@Composable () -> Unit) -> Unit
) : Function1<@Composable () -> Unit, Unit> {
    override fun invoke(content: @Composable () -> Unit) {
        block(content)
    }
}
