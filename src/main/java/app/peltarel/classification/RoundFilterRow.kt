/*
 * Adds one chip per round to a lazy list, in list order. Each chip is padded with the theme's
 * horizontal spacing on both sides and vertical spacing below. It shows as selected only when its
 * round id equals selectedRoundId, so an unmatched id leaves no chip selected. A click passes that
 * chip's Round to onRoundClick.
 */
package app.peltarel.classification

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.carousel.params.Round
import app.ui.components.genericChip
import ui.theme.getSpacings

internal class RoundFilterRow(
    private val rounds: List<Round>,
    private val selectedRoundId: String,
    private val onRoundClick: (Round) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(rounds.size) { index ->
            val spacing = getSpacings()
            val modifier = Modifier.padding(
                start = spacing.horizontal,
                end = spacing.horizontal,
                bottom = spacing.vertical
            )
            genericChip(
                modifier = modifier,
                onClick = { onRoundClick(rounds[index]) },
                text = rounds[index].name,
                isSelected = selectedRoundId == rounds[index].id
            )
        }
    }
}
