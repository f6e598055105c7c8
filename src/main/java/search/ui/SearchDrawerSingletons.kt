/*
 * Holds a composable lambda for a cancel button's content. It renders the localized cancel string,
 * centred, in the theme button typography and the button text colour. Its RowScope receiver
 * matches the content slot that Material buttons accept.
 */
package search.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.weldaria.maker.common.R
import ui.theme.getTypography
import unnamed.ColorHelper

object SearchDrawerSingletons {
    val cancelButtonLambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(id = R.string.cancel_dialog),
            color = ColorHelper.buttonTextColor(),
            textAlign = TextAlign.Center,
            style = getTypography().button
        )
    }
}
