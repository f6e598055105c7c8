/*
 * Draws the selector's chevron as a composable lambda. It reads expanded on each composition,
 * picks chevron_up when open and chevron_down when closed, and resolves the icon for the theme's
 * icon type.
 */
package forms

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.AppTheme

class ChevronIconLambda(
    private val expanded: MutableState<Boolean>
): @Composable () -> Unit {

    @Composable
    override fun invoke() {
  val objectStyle = AppTheme.LocalObjectStyle.current

  val chevronIconName = if (expanded.value) "chevron_up" else "chevron_down"
  val chevronIconResId = IconUtils.getIconResourceId(chevronIconName, objectStyle.iconType)

  // The icon is decorative, so it has no content description.
  Icon(
    painter = painterResource(chevronIconResId),
    contentDescription = null,
    tint = AppTheme.LocalColors.current.tertiary.color
  )
}
}
