/*
 * Renders one lazy-list item for the players comparator on a background taken from a hex colour
 * key. Each composition first stores the module's campaign colours in the shared colours state. It
 * then hands the current player states, those colours, the view model's detail-loading flag and a
 * bottom-sheet handler built from the two card-visibility flags to the players screen.
 */
package comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.carousel.state.Colors
import app.carousel.state.Module
import app.navigation4.hexToColor
import comparator.ui.players.ComparatorPlayersViewModel
import kotlin.jvm.internal.Ref
import player.DetailPlayer

/**
 * Content of a comparator list item: the players comparator drawn on the item's background colour.
 */
internal class ComparatorItemContent(
    private val colorKey: String,
    private val colorsEntities: Ref.ObjectRef<MutableState<Colors?>>,
    private val module: Module,
    private val fallbackColor: Color,
    private val player1Mutable: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    private val player2Mutable: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    private val viewModel: ComparatorPlayersViewModel,
    private val showPlayer1Card: MutableState<Boolean>,
    private val showPlayer2Card: MutableState<Boolean>,
)
{
    @Composable
    operator fun invoke(lazyListScope: LazyItemScope) {
        // When hexToColor cannot turn the key into a colour it gives null, so the column uses a
        // transparent background.
        val catBackground: Color? = hexToColor(colorKey)
        Column(
            modifier = Modifier.background(catBackground ?: Color.Transparent),
            verticalArrangement = Arrangement.Top
        ) {
            // This is written on every composition, before the screen below reads the same state,
            // so the screen gets this module's campaign colours.
            colorsEntities.element.value = module.moduleConfig.campaign
            val showSection: Boolean = viewModel.detailLoading.value
            comparator.ui.ComparatorPagePlayersScreen(
                module,
                fallbackColor,
                player1Mutable.element,
                player2Mutable.element,
                colorsEntities.element,
                showSection,
                remember(showPlayer1Card, showPlayer2Card) {
                    ComparatorBottomSheetHandler(showPlayer1Card, showPlayer2Card)
                }
            )
        }
    }
}
