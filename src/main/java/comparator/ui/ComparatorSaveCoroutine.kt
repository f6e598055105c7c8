/*
 * A suspend block that saves the current comparison. It passes args, the second player's name and
 * the presenter's primary colour, secondary colour and image URL to updateComparison.
 */
package comparator.ui

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import comparator.ui.ComparatorPageViewModel
import player.Player
import comparator.ui.players.ComparatorPlayersViewModel

class ComparatorSaveCoroutine(
    val comparatorPresenter: ComparatorPlayersViewModel,
    val args: ComparatorPageViewModel,
    val player2: Ref.ObjectRef<MutableState<Player?>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val comparatorPresenter = this.comparatorPresenter
        val args = this.args
        // The name is read when the coroutine runs, not when it is built, so any change to the
        // shared state before then is picked up. A null player gives a null name.
        val it = this.player2.element.value
        val name = it?.name
        comparatorPresenter.updateComparison(
            args,
            name,
            comparatorPresenter.getPrimaryColor(),
            comparatorPresenter.getSecondaryColor(),
            comparatorPresenter.getImgUrl(),
        )
    }
}
