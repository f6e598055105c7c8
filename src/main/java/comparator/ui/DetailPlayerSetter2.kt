/*
 * Stores a chosen player in the state the Ref currently points to, which recomposes any composable
 * reading it.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import player.DetailPlayer

class DetailPlayerSetter(val detailPlayerState: Ref.ObjectRef<MutableState<DetailPlayer?>>) :
    Function1<DetailPlayer, Unit> {
    override fun invoke(detailPlayer: DetailPlayer) {
        detailPlayerState.element.value = detailPlayer
    }
}
