/*
 * Wraps the Material3 Button and fills in defaults from the app theme. The defaults are a 48dp
 * height, no elevation, corners rounded by the theme's border radius, a transparent container, and
 * content colors taken from the theme. Disabled content keeps the same body color as enabled
 * content.
 */
package app.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import ui.theme.AppTheme

/**
 * Defaults read theme composition locals, so they resolve from the AppTheme values in effect at
 * the call site. Any argument that is passed replaces its whole default; for example, a custom
 * modifier drops the 48dp height.
 */
@Composable
fun GenericButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier.height(48.dp),
    enabled: Boolean = true,
    elevation: ButtonElevation = ButtonDefaults.elevatedButtonElevation(0.dp),
    shape: Shape = RoundedCornerShape(AppTheme.LocalObjectStyle.current.borderRadius.radius()),
    colors: ButtonColors = ButtonDefaults.buttonColors(
        containerColor = Color.Transparent,
        contentColor = AppTheme.LocalColors.current.onBackground.body,
        disabledContainerColor = AppTheme.LocalColors.current.onSecondary.disabledContainer,
        disabledContentColor = AppTheme.LocalColors.current.onBackground.body
    ),
    contentPadding: PaddingValues = PaddingValues(12.dp, 8.dp),
    content: @Composable () -> Unit
) {
    // Passes every parameter through unchanged; content runs inside Button's row but has no
    // RowScope receiver.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = colors,
        elevation = elevation,
        contentPadding = contentPadding
    ) { content() }
}
