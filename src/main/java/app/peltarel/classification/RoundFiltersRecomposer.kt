/*
 * Composable holder that passes the rounds, the selected round id and the click callback unchanged
 * to RoundsFiltersDrawer.
 */
package app.peltarel.classification

import androidx.compose.runtime.Composable
import app.carousel.params.Round

internal class RoundFiltersRecomposer(
    private val rounds: List<Round>,
    private val selectedRoundId: String,
    private val onRoundClick: (Round) -> Unit
) {
    @Composable
    operator fun invoke() {
        RoundsFiltersDrawer(rounds, selectedRoundId, onRoundClick)
    }
}
