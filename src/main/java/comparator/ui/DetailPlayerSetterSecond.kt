/*
 * Callback that writes every detail player passed to it into the wrapped state, overwriting the
 * old one.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import player.DetailPlayer

private class DetailPlayerSetterSecond(private val detailPlayerState: MutableState<DetailPlayer>) :
    (DetailPlayer) -> Unit {
    override fun invoke(value: DetailPlayer) {
        detailPlayerState.value = value
    }
}
