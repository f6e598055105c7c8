/*
 * Writes a given composable lambda into the held MutableState, replacing its previous content;
 * Compose readers then recompose.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class SetContentStateAction(private val contentState: MutableState<@Composable (() -> Unit)>) :
    (@Composable (() -> Unit)) -> Unit {

    override fun invoke(content: @Composable (() -> Unit)) {
        contentState.value = content
    }

}
