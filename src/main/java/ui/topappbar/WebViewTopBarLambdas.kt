package ui.topappbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.AppTheme

/**
 * Reusable lambda components for WebViewTopBar
 */
object WebViewTopBarLambdas {

    /**
     * Close icon (X)
     */
    val closeIcon: @Composable () -> Unit = {
        val objectStyle = AppTheme.LocalObjectStyle.current
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("close", objectStyle.iconType)),
            contentDescription = "Close"
        )
    }
}
