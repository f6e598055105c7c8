/*
 * Draws the right-arrow icon in the current icon style, tinted by either the module top-bar arrow
 * color or the caller's tint.
 */
package ui.topappbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import app.theme.topbar.LocalModuleTopBarColors
import app.ui.utils.IconUtils
import ui.theme.AppTheme

/**
 * 顶栏前进图标
 * useThemeColor=true 使用主题 arrowColor，false 使用传入 tint
 */
@Composable
fun WebViewForwardIcon(useThemeColor: Boolean, tint: Color) {
    val objectStyle = AppTheme.LocalObjectStyle.current
    // The drawable is looked up by the name "arrow_right" and the current iconType.
    val icon = painterResource(id = IconUtils.getIconResourceId("arrow_right", objectStyle.iconType))
    // When useThemeColor is true, tint is ignored and arrowColor must be non-null, or !! throws.
    Icon(
        painter = icon,
        contentDescription = "Forward",
        tint = if (useThemeColor) LocalModuleTopBarColors.current.arrowColor!! else tint
    )
}
