/*
 * Draws one row of the players grid. The row at the given index is taken from items, and each
 * Player2 becomes a 100 dp RentaDorItemDrawer, spread out with SpaceBetween. All items share
 * selectedState and each gets a fresh ItemClickHandler with the coroutine scope; selected is
 * always passed as false.
 */
package comparator.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.football.players.Player2
import app.onboarding.rentador.RentaDorItemDrawer
import kotlinx.coroutines.CoroutineScope
import ui.theme.Theme

class ComparatorRowItem2(
    val items: ArrayList<List<Player2>>,
    val selectedState: MutableState<String>,
    val coroutineScope: CoroutineScope
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        p2: Int
    ) {
        val rowIndex = p2
        // p2 must be below items.size; the lazy list supplies indices from 0 up to its chunk
        // count.
        val item = items[rowIndex]
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = Theme.spacings.size10),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            item.forEach { player ->
                RentaDorItemDrawer(
                    modifier = Modifier.width(100.dp),
                    selected = false,
                    player = player,
                    2,
                    style = Theme.typography.body10b,
                    enabled = true,
                    selectedState = selectedState,
                    onClick = ItemClickHandler(coroutineScope, selectedState)
                )
            }

            // Fill incomplete rows so every row keeps three slots
            if (item.size < 3) {
                // With two players, one 100 dp Spacer is added, so the two cards sit in the first
                // two of three evenly spread slots.
                val missingCount = 3 - item.size
                repeat(missingCount) {
                    Spacer(modifier = Modifier.width(100.dp))
                }
            }
        }
    }
}
