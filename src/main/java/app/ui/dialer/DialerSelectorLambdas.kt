/*
 * Holds the content of the dialer's two buttons. Each is a 32dp chevron icon whose drawable is
 * looked up by name and the theme's icon variant, then tinted with the theme's icon color.
 */
package app.ui.dialer

import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ui.theme.getColors
import ui.theme.getObjectStyle
import app.ui.utils.IconUtils

internal object DialerSelectorLambdas {
    /**
     * As properties of an object, these lambdas are created once and reused by every
     * DialerSelector. The second Icon argument is the content description.
     */
    val upIconLambda = @Composable {
        Icon(
            painterResource(
                IconUtils.getIconResourceId("chevron_up", getObjectStyle().iconVariant)
            ), "upNumber", Modifier.width(32.dp),
            tint = getColors().iconColors().tint()
        )
    }
    val downIconLambda = @Composable {
        Icon(
            painterResource(
                IconUtils.getIconResourceId("chevron_down", getObjectStyle().iconVariant)
            ), "downNumber", Modifier.width(32.dp),
            tint = getColors().iconColors().tint()
        )
    }
}
