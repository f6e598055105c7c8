package ui.topappbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.theme.topbar.LocalModuleTopBarColors
import app.ui.utils.IconUtils
import ui.theme.AppTheme

/**
 * Reusable lambda components for BackTopBar
 */
object BackTopBarLambdas {

    /**
     * Placeholder content (empty)
     */
    val placeholderContent: @Composable () -> Unit = {}

    /**
     * Back arrow icon (left arrow)
     */
    val backIcon: @Composable () -> Unit = {
        val objectStyle = AppTheme.LocalObjectStyle.current
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("arrow_left", objectStyle.iconType)),
            contentDescription = "Back",
            tint = LocalModuleTopBarColors.current.arrowColor!!
        )
    }
}
