/*
 * Shows a chevron pointing up while the menu is expanded and down otherwise. It looks up the icon
 * resource by name and the theme's icon type, and tints it with the primary icon colour.
 */
package editprofile

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.AppTheme

@Composable
fun ExpandIcon(
    expanded: MutableState<Boolean>
) {
    val iconName = if (expanded.value) "chevron_up" else "chevron_down"

    Icon(
        painter = painterResource(
            id = IconUtils.getIconResourceId(
                iconName, AppTheme.LocalObjectStyle.current.iconType
            )
        ),
        contentDescription = null,
        tint = AppTheme.LocalColors.current.icon.primary
    )
}
