/*
 * Draws a snackbar container: a Material Surface with the given shape, background, content colour
 * and elevation, whose content is rendered through CustomTextOnlySnackbar with the given padding
 * at high content alpha.
 */
package app.snackbar

import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDefaults
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * padding has no default, so every caller must supply it; contentColor defaults to the theme's
 * surface colour rather than a snackbar-specific one.
 */
@Composable
fun SnackbarHtml(
    modifier: Modifier = Modifier,
    action: (@Composable () -> Unit)? = null,
    actionOnNewLine: Boolean = false,
    shape: Shape = MaterialTheme.shapes.small,
    backgroundColor: Color = SnackbarDefaults.backgroundColor,
    contentColor: Color = MaterialTheme.colors.surface,
    elevation: Dp = 6.dp,
    padding: Dp,
    content: @Composable () -> Unit
) {

        Surface(
            modifier,
            shape = shape,
            color = backgroundColor,
            contentColor = contentColor,
            elevation = elevation
        ) {
            // Providing ContentAlpha.high means the content reads full-emphasis alpha instead of
            // any lower value set by an enclosing provider.
            CompositionLocalProvider(
                LocalContentAlpha provides ContentAlpha.high
            ) {
                CustomTextOnlySnackbar(
                    content, padding
                )
            }
        }
    }
