/*
 * Holds one shared composable lambda that draws the themed close icon in the surface content
 * color; the privacy-policy dialog passes it as its close button's content.
 */
package ui.login

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.getColors
import ui.theme.getObjectStyle

val clearIconLambda : @Composable () -> Unit = {
    Icon(
        painter = painterResource(
            id = IconUtils.getIconResourceId(
                "close",
                getObjectStyle().iconTheme
            )
        ),
        contentDescription = "clear",
        tint = getColors().content.onSurface
    )
}
