/*
 * Writes a chosen player into a Compose state. It reads the state through the shared reference at
 * each call, so readers of that state recompose.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import player.DetailPlayer
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Callback para establecer el jugador en detalle.
 */
internal class DetailPlayerCallback(
    private val detailPlayerState: Ref.ObjectRef<MutableState<DetailPlayer?>>
) : Lambda<Unit>(1),
    Function1<DetailPlayer, Unit> {
    
    override fun invoke(detailPlayer: DetailPlayer) {
        detailPlayerState.element.value = detailPlayer
    }
}
