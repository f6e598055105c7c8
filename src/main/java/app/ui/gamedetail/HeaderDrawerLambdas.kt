/*
 * Holds two composable lambdas for the game-detail header drawer: a themed "view details" label
 * and a back-arrow icon. Both read theme values from composition locals, so they must run inside a
 * composition that provides AppTheme.
 */
package app.ui.gamedetail

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ui.theme.AppTheme
import ui.theme.getTypography
import app.ui.utils.IconUtils.getIconResourceId
import up.ColorLocals
import com.weldaria.maker.common.R

object HeaderDrawerLambdas {
    val viewDetailsLabelLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.dp_view_details),
            color = AppTheme.LocalColors.current.onBackground.body,
            style = getTypography().labelLarge
        )
    }
    /**
     * The arrow drawable is looked up by name for the current theme's icon style, so a different
     * icon style changes the artwork.
     */
    val backIconLambda: @Composable () -> Unit = {
        val iconStyle = AppTheme.LocalObjectStyle.current.iconType
        Icon(
            painter = painterResource(
                getIconResourceId(
                    "arrow_left",
                    iconStyle
                )
            ),
            contentDescription = "Back",
            tint = ColorLocals.detailMatchColors.buttonBackColor!!
        )
    }
}
