/*
 * Renders two equal-width chips side by side as a two-way toggle. The caller owns the selection:
 * it passes the current ChipOption in and gets the tapped option back through onChipSelected.
 * Nothing here stores state, so the highlight moves only when the caller recomposes with a new
 * selectedChip.
 */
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
import app.ui.components.GenericChip
import app.ui.utils.pickReadableTextColor
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

/**
 * At most one chip can show as selected, because selectedChip is compared against a different
 * option for each chip.
 */
@Composable
fun ChipSelector(
    leftChipLabel: String,
    rightChipLabel: String,
    selectedChip: ChipOption,
    onChipSelected: (ChipOption) -> Unit
) {
    // The full-width row splits the width left over after the spacer equally between the two
    // chips, since both use weight 1f.
    Row(
        modifier = Modifier.fillMaxWidth().padding(spacings.small),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        // The click lambda is remembered with onChipSelected as its key, so GenericChip gets the
        // same lambda across recompositions until the callback changes. Unselected text uses the
        // chip fg/bg pair and selected text uses altFg/altBg.
        GenericChip(
            modifier = Modifier.weight(1f),
            onClickChip = remember(onChipSelected) { { onChipSelected(ChipOption.CHIP_LEFT) } },
            textChip = leftChipLabel,
            selected = selectedChip == ChipOption.CHIP_LEFT,
            contentUnselected = pickReadableTextColor(colors.chip.fg, "TEXT_STRONG", colors.chip.bg.toHexString()),
            contentSelected = pickReadableTextColor(colors.chip.altFg, "TEXT_STRONG", colors.chip.altBg.toHexString()),
            textStyleUnselected = typography.labelLarge,
            textStyleSelected = typography.labelLarge,
            textAlign = TextAlign.Center,
            modifierText = Modifier.fillMaxWidth(),
        )
        // A fixed small gap separates the chips and is subtracted before the weights split the
        // rest.
        Spacer(modifier = Modifier.width(spacings.small))
        // This chip mirrors the left one except for the CHIP_RIGHT option and rightChipLabel.
        GenericChip(
            modifier = Modifier.weight(1f),
            onClickChip = remember(onChipSelected) { { onChipSelected(ChipOption.CHIP_RIGHT) } },
            textChip = rightChipLabel,
            selected = selectedChip == ChipOption.CHIP_RIGHT,
            contentUnselected = pickReadableTextColor(colors.chip.fg, "TEXT_STRONG", colors.chip.bg.toHexString()),
            contentSelected = pickReadableTextColor(colors.chip.altFg, "TEXT_STRONG", colors.chip.altBg.toHexString()),
            textStyleUnselected = typography.labelLarge,
            textStyleSelected = typography.labelLarge,
            textAlign = TextAlign.Center,
            modifierText = Modifier.fillMaxWidth(),
        )
    }
}
