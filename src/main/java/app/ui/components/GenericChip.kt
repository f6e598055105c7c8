/*
 * Renders a Material chip whose background, text color and text style each switch between two
 * values on the selected flag, with every default taken from the theme getters. The caller owns
 * selection state. A click only calls onClickChip, so the chip changes appearance only when the
 * caller passes a new selected value.
 */
package app.ui.components

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * The opt-in is required because the Material Chip used here is marked experimental.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
public fun GenericChip(
    modifier: Modifier = Modifier,
    onClickChip: () -> Unit,
    textChip: String,
    selected: Boolean,
    backgroundSelected: Color = getColors().chip.backgroundSelected,
    backgroundUnselected: Color = getColors().chip.backgroundUnselected,
    contentSelected: Color = getColors().chip.contentSelected,
    contentUnselected: Color = getColors().chip.contentUnselected,
    textStyleSelected: TextStyle = getTypography().chipSelected,
    textStyleUnselected: TextStyle = getTypography().chipUnselected,
    textAlign: TextAlign = TextAlign.Start,
    modifierText: Modifier = Modifier,
    paddingHorizontal: Dp = getSpacings().size20,
    paddingVertical: Dp = getSpacings().size30,
    shape: RoundedCornerShape = RoundedCornerShape(getObjectStyle().borderRadius.dp)
) {
    // Only the background is overridden in chipColors, so other chip colors keep their
    // ChipDefaults values. Padding is appended after modifierText, so the caller's modifiers wrap
    // the padded text. With the defaults the text gets size20 horizontally and size30 vertically.
    Chip(
        modifier = modifier,
        shape = shape,
        colors = ChipDefaults.chipColors(
            backgroundColor = if (selected) backgroundSelected else backgroundUnselected
        ),
        onClick = { onClickChip() },
        content = {
            Text(
                text = textChip,
                style = if (selected) textStyleSelected else textStyleUnselected,
                color = if (selected) contentSelected else contentUnselected,
                modifier = modifierText.padding(horizontal = paddingHorizontal, vertical = paddingVertical),
                textAlign = textAlign
            )
        }
    )
}
