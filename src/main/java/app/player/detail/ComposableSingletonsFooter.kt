/*
 * Holds a stored composable lambda that draws a single row: the "tshirt" icon followed by the
 * get_tshirt label. Items are spaced by the theme's small spacing and centred vertically. Icon,
 * text colour and typography all come from the theme getters, which are called when the lambda
 * runs.
 */
package app.player.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.ui.utils.IconUtils
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * As a top-level val, the lambda object is created once and reused. The theme getters inside it
 * are still called each time it is invoked.
 */
internal val `lambda-1`: @Composable () -> Unit = {
    Row(
        horizontalArrangement = Arrangement.spacedBy(getSpacings().small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is looked up by the name "tshirt" plus the current object style suffix. It is
        // tinted with the same palette colour as the text so both match.
        Image(
            painter = painterResource(
                IconUtils.getIconResourceId(
                    "tshirt",
                    getObjectStyle().iconType
                )
            ),
            contentDescription = stringResource(R.string.get_tshirt),
            colorFilter = ColorFilter.tint(getColors().palette.color)
        )
        // The label reuses the icon's content-description string. With maxLines 1 and ellipsis
        // overflow, a long translation is cut to one line ending in an ellipsis.
        Text(
            text = stringResource(R.string.get_tshirt),
            style = getTypography().button10,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            color = getColors().palette.color,
        )
    }
}
