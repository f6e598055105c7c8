/*
 * Composable icon that shows an up chevron while expandedState is true and a down chevron
 * otherwise. The resource is picked for the current dark or light theme and tinted with the
 * theme's primary icon colour.
 */
package comparator.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.theme.themeColors
import app.theme.themeStyle
import app.ui.utils.IconUtils

class PositionSelectorIcon(
    private val expandedState: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading expandedState here makes the icon recompose whenever the state flips.
        val iconRes = IconUtils.getIconResourceId(
            iconKey = if (this.expandedState.value) "chevron_up" else "chevron_down",
            isDark = themeStyle().isDark,
        )

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            tint = themeColors().icons.primary,
        )
    }
}
