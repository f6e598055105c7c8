/*
 * Returns a composable icon that shows an upward chevron while the dropdown is expanded and a
 * downward one otherwise. It resolves the icon resource through the theme's icon type and tints it
 * with neutral2.
 */
package ralrivel.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.AppTheme

/**
 * Because expandedState.value is read inside the composable lambda, the icon recomposes when the
 * menu opens or closes.
 */
internal fun StreetTypeIcon(
    expandedState: MutableState<Boolean>
): @Composable () -> Unit = {
    val iconStyle = AppTheme.LocalObjectStyle.current
    Icon(
        painter = painterResource(
            id = if (expandedState.value) {
                IconUtils.getIconResourceId("chevron_up", iconStyle.iconType)
            } else {
                IconUtils.getIconResourceId("chevron_down", iconStyle.iconType)
            }
        ),
        contentDescription = null,
        tint = AppTheme.LocalColors.current.neutral2.color
    )
}
