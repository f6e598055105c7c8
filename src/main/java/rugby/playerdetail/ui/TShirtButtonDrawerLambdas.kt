package rugby.playerdetail.ui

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
import app.ui.utils.IconUtils.getIconResourceId
import com.weldaria.maker.common.R
import ui.theme.objectStyle
import ui.theme.spacings
import ui.theme.typography
import unnamed.ColorHelper

object TShirtButtonDrawerLambdas {

    // Content of the t-shirt button: tinted icon followed by a single-line label
    val tshirtButtonLambda1: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacings.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Tinted with the same ColorHelper.buttonTextColor() as the label, so icon and text always
            // match; its content description reuses the label string.
            Image(
                painter = painterResource(getIconResourceId("tshirt", objectStyle.iconStyle)),
                contentDescription = stringResource(R.string.get_tshirt),
                colorFilter = ColorFilter.tint(ColorHelper.buttonTextColor()),
            )
            // Kept to one line: a long localized label is cut with an ellipsis rather than
            // wrapping.
            Text(
                text = stringResource(R.string.get_tshirt),
                color = ColorHelper.buttonTextColor(),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = typography.buttonLabel,
            )
        }
    }
}
