/*
 * Draws a chevron that points up while the shared expanded flag is true and down otherwise.
 * Because it reads the flag, the icon recomposes when the flag changes.
 */
package comparator.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.colors
import ui.theme.objectStyle

@Composable
private fun TeamSelectorChevronIcon(
    expanded: MutableState<Boolean>,
) {
    // A null content description marks the icon as decorative for accessibility services.
    Icon(
        painter = painterResource(
            id = IconUtils.getIconResourceId(
                iconName = if (expanded.value) "chevron_up" else "chevron_down",
                activityContext = objectStyle.d,
            ),
        ),
        contentDescription = null,
        tint = colors.d().d(),
    )
}
