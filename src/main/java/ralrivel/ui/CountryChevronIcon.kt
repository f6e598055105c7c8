/*
 * Draws a chevron icon that points up while the shared expanded flag is true and down otherwise.
 * The icon resource is looked up by name for the theme's icon type, and the icon is tinted with
 * the theme's tertiary main colour.
 */
package ralrivel.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.AppTheme

@Composable
private fun CountryChevronIcon(isExpanded: MutableState<Boolean>) {
    val objects = AppTheme.LocalObjectStyle.current
    // Reading isExpanded.value here makes the icon recompose and flip whenever the flag changes.
    val iconRes =
        if (isExpanded.value) IconUtils.getIconResourceId(
            "chevron_up",
            objects.iconType,
        ) else IconUtils.getIconResourceId(
            "chevron_down",
            objects.iconType,
        )
    return Icon(
        painterResource(iconRes),
        contentDescription = null,
        tint = AppTheme.LocalColors.current.tertiary.main(),
    )
}
