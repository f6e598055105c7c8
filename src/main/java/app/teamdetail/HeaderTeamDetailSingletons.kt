/*
 * Holds a shared composable lambda that draws the back-arrow icon from the current icon set,
 * tinted with the theme's on-background icon colour.
 */
package app.teamdetail

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.colors
import ui.theme.objectStyle

object HeaderTeamDetailSingletons {
    /**
     * As an object property, the same lambda instance is reused by every caller.
     */
    val headerDrawerLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("arrow_left", objectStyle.iconSet)),
            contentDescription = "Back",
            tint = colors.icon.onBackground
        )
    }
}
