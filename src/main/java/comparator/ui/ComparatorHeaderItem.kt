/*
 * Draws the comparison header for a lazy list item as a column with a background taken from
 * colorKey. The column holds the players' details only once both player states hold a value. The
 * player and colour states are read through Ref.ObjectRef wrappers, so the item reads whatever
 * MutableState each wrapper points to at composition time. Reading .value makes the item recompose
 * when those states change. The draw call gets a name pair chosen from the stats colours, the
 * theme's palette, accent and surface colours, and each player's first squad team accent.
 */
package comparator.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable
import app.carousel.matches.Competition
import app.carousel.state.Colors
import comparator.stats.players.draw
import navigation4.hexToColor
import navigation4.toHexString
import player.DetailPlayer
import team.ordering.pickNamePair
import ui.theme.getColors
import kotlin.jvm.internal.Ref

class ComparatorHeaderItem(
    val colorKey: String?,
    val player1State: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    val player2State: Ref.ObjectRef<MutableState<DetailPlayer?>>,
    val controller: Competition,
    val statsState: Ref.ObjectRef<MutableState<Colors?>>,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {


        // When hexToColor returns null for colorKey, the background is transparent; the inner draw
        // call uses the same fallback.
        Column(
            modifier = Modifier
                .background(hexToColor(colorKey) ?: Color.Transparent)
            ,
            verticalArrangement = Arrangement.Top
        ) {
            // Player details header, shown once both players are selected
            if(player1State.element.value != null) {
                if (player2State.element.value != null) {
                    draw(
                        modifier = Modifier
                            .background(hexToColor(colorKey) ?: Color.Transparent)
                        ,
                        player1State.element,
                        player2State.element,
                        controller,
                        pickNamePair(
                            statsState.element.value ?: Colors("" ,"", ""),
                            toHexString(getColors().palette().first.color).lowercase(),
                            toHexString(getColors().palette().second.color).lowercase(),
                            toHexString(getColors().accent().color()).lowercase(),
                            toHexString(getColors().surface().color()).lowercase(),
                            player1State.element.value?.squads?.firstOrNull()?.team?.colorAccent ?: "",
                            player2State.element.value?.squads?.firstOrNull()?.team?.colorAccent ?: ""
                        )
                    )
                }
            }
        }
    }

}
