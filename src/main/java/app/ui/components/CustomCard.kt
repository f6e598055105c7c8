package app.ui.components

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.theme.LocalObjectStyle

@Composable
fun customCard(
    modifier: Modifier = Modifier,
    colors: CardColors = CardDefaults.cardColors(),
    shape: RoundedCornerShape,
    enabled: Boolean = true,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // The shadow uses the object style's elevation only when enabled is true; otherwise the card
    // is flat. The flag does not change the shape.
    val elevation = CardDefaults.cardElevation(
        defaultElevation = if (enabled) LocalObjectStyle.current.shadows.elevation else 0.dp
    )
    Card(
        modifier = modifier,
        shape = shape,
        colors = colors,
        elevation = elevation,
        border = border,
        content = { content() }
    )
}

/**
 * The same card for the callers that name it CustomCard(...) or CustomCard.customCard(...).
 */
object CustomCard {
    @Composable
    operator fun invoke(
        modifier: Modifier = Modifier,
        colors: CardColors = CardDefaults.cardColors(),
        shape: RoundedCornerShape,
        enabled: Boolean = true,
        border: BorderStroke? = null,
        content: @Composable () -> Unit
    ) = customCard(modifier, colors, shape, enabled, border, content)

    @Composable
    fun customCard(
        modifier: Modifier = Modifier,
        colors: CardColors = CardDefaults.cardColors(),
        shape: RoundedCornerShape,
        enabled: Boolean = true,
        border: BorderStroke? = null,
        content: @Composable () -> Unit
    ) = app.ui.components.customCard(modifier, colors, shape, enabled, border, content)
}
