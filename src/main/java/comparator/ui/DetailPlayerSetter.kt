/*
 * Callback that stores each detail player it receives in the held state, replacing the previous
 * value.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import player.DetailPlayer

private class DetailPlayerSetter(private val detailPlayerState: MutableState<DetailPlayer>) :
    (DetailPlayer) -> Unit {
    override fun invoke(value: DetailPlayer) {
        detailPlayerState.value = value
    }
}
