package app.components.chip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.navigation4.toHexString
import app.ui.components.genericChip
import app.ui.utils.pickReadableTextColor
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

/**
 * Two equal-width chips. Selection is reported through onChipSelected and is not stored here.
 */
@Composable
fun ChipSelector(
    leftChipLabel: String,
    rightChipLabel: String,
    selectedChip: ChipOption,
    onChipSelected: (ChipOption) -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(spacings.small),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The remember is keyed on onChipSelected, so the click lambda keeps its identity until
        // the callback changes.
        genericChip(
            modifier = Modifier.weight(1f),
            onClick = remember(onChipSelected) { { onChipSelected(ChipOption.CHIP_LEFT) } },
            label = leftChipLabel,
            selected = selectedChip == ChipOption.CHIP_LEFT,
            primaryText = colors.chip.fg.pickReadableTextColor("TEXT_STRONG", bg = colors.chip.bg.toHexString()),
            selectedTextSecondary = colors.chip.altFg.pickReadableTextColor("TEXT_STRONG", bg = colors.chip.altBg.toHexString()),
            style = typography.labelLarge,
            selectedTextStyle = typography.labelLarge,
            textAlign = TextAlign.Center,
            elementWidth = Modifier.fillMaxWidth(),
        )
        // Both chips have weight 1, so each gets half the width left after this gap.
        Spacer(modifier = Modifier.width(spacings.small))
        genericChip(
            modifier = Modifier.weight(1f),
            onClick = remember(onChipSelected) { { onChipSelected(ChipOption.CHIP_RIGHT) } },
            label = rightChipLabel,
            selected = selectedChip == ChipOption.CHIP_RIGHT,
            primaryText = colors.chip.fg.pickReadableTextColor("TEXT_STRONG", bg = colors.chip.bg.toHexString()),
            selectedTextSecondary = colors.chip.altFg.pickReadableTextColor("TEXT_STRONG", bg = colors.chip.altBg.toHexString()),
            style = typography.labelLarge,
            selectedTextStyle = typography.labelLarge,
            textAlign = TextAlign.Center,
            elementWidth = Modifier.fillMaxWidth(),
        )
    }
}
