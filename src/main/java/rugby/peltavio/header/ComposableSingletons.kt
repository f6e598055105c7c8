/*
 * Holds two composable lambdas, each created once with the object and reused by every caller. One
 * shows the view-details label in the theme's onBackground body colour with the labelLarge style,
 * and the other draws a back arrow.
 */
package rugby.peltavio.header

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import up.ColorLocals
import ui.theme.getTypography

internal object ComposableSingletons{
    val detailsButtonLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dp_view_details),
            color = AppTheme.LocalColors.current.onBackground.body,
            style = getTypography().labelLarge
        )
    }

    /**
     * Looks up the arrow_left drawable for the current object style's icon type, so the arrow
     * follows the theme's icon set, then tints it with the detail-match back-button colour.
     */
    val backIconLambda: @Composable () -> Unit = {
        val iconTypeStyle = AppTheme.LocalObjectStyle.current
        val arrowIcon = painterResource(
            IconUtils.getIconResourceId(
                "arrow_left",
                iconTypeStyle.iconType
            )
        )
        val tintColors = ColorLocals.detailMatchColors

        Icon(
            painter = arrowIcon,
            contentDescription = "Back",
            tint = tintColors.buttonBackColor!!
        )
    }
}
