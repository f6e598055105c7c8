/*
 * Draws the password-visibility eye icon from a shared boolean state. True shows the open-eye
 * resource at full opacity, and false shows the crossed-out one at 0.6 alpha. Both are tinted with
 * the same fixed color. The resource is looked up for the theme's current icon type, so the icon
 * follows the active object style.
 */
package signin

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.theme.AppTheme

internal class PasswordVisibilityIcon(
    private val visibilityState: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        // Reading visibilityState.value during composition subscribes this icon to the state, so
        // any change recomposes it with the other image and alpha.
        val iconType = AppTheme.LocalObjectStyle.current.iconType
        val image =
            if (visibilityState.value) {
                painterResource(
                    IconUtils.getIconResourceId(
                        "eye_visibility",
                        iconType,
                    ),
                )
            } else {
                painterResource(
                    IconUtils.getIconResourceId(
                        "eye_visibility_off",
                        iconType,
                    ),
                )
            }

        val colorFilter = ColorFilter.tint(Color(0xFFC9C5CE))

        Image(
            painter = image,
            contentDescription = "toggle_password_image",
            alpha = if (visibilityState.value) 1f else 0.6f,
            colorFilter = colorFilter,
        )
    }
}
