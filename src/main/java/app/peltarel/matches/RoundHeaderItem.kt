package app.peltarel.matches

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.carousel.state.GridConfig
import app.ui.utils.resolveTextColor
import kotlin.jvm.internal.Ref
import java.util.Locale
import ui.theme.getColors
import ui.theme.spacings
import ui.theme.typography

/**
 * Draws a round header only when its text differs from the header of the item built before it.
 * lastText is shared by all items, so a run of equal headers shows just once.
 */
class RoundHeaderItem(
    private val roundHeader: PeltaRelTabMatchesViewModel.GroupedMatchData,
    private val lastText: Ref.ObjectRef<String>,
    private val color: GridConfig,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    // lastText is compared and updated when the items are built in list order, not during
    // composition, so a recomposed or out-of-order item keeps its header. For items headed A, A, B,
    // only the first A and the B draw a header.
    private val showHeader = (roundHeader.header != lastText.element).also {
        if (it) lastText.element = roundHeader.header
    }

    @Composable
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        val currentRound = roundHeader.header
        if (showHeader) {
            Spacer(modifier = Modifier.height(spacings.size60))
            // Custom modifier for margin
            val headerModifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = spacings.size40,
                    vertical = 0.dp
                )
            // Only the first character is uppercased, using Locale.ROOT so the result does not
            // depend on the device locale: "round 1" becomes "Round 1". Empty text is skipped
            // because substring(0, 1) would throw.
            var resolvedText = currentRound
            if (resolvedText.isNotEmpty()) {
                val first = resolvedText.substring(0, 1).uppercase(Locale.ROOT)
                resolvedText = first + resolvedText.substring(1)
            }
            val textStyle = typography.titleSmall
            val textColor = resolveTextColor(color) ?: getColors(composer, 0).text.primary
            Text(
                text = resolvedText,
                modifier = headerModifier,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle
            )
        }
    }
}
