/*
 * Holds two composable lambdas as fields of a private object, so each is created once and the same
 * instance is reused on every call site. Theme colors, typography and icon style are read inside
 * the lambda bodies, so they are looked up each time the lambda composes.
 */
package ui.belvotix

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography

private object BelvoTixSearchBarSingletons {
    /**
     * Shows the localized search label in the secondary text color with bodyLarge style.
     */
    val searchLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.search),
            color = getColors().text.secondary,
            style = getTypography().bodyLarge
        )
    }

    /**
     * The drawable is chosen by the "search" icon key together with the current theme icon style,
     * then tinted with the theme icon color.
     */
    val searchIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(
                id = IconUtils.getIconResourceId(
                    "search",
                    getObjectStyle().iconStyle
                )
            ),
            contentDescription = "search_button",
            tint = getColors().icon().tint()
        )
    }
}
