/*
 * Holds one composable lambda that draws the "see all" button label, and the header passes this
 * same instance as the GenericButton content.
 */
package ui.search.common

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.getTypography
import ui.theme.getColors
import unnamed.ColorHelper

/**
 * Being internal, this object is visible only within its own module.
 */
internal object SearchCommonSingletons {

    // Label shown inside the "see all" button of the search header
    val seeAllLambda: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.see_all),
            color = ColorHelper.buttonTextColor(),
            style = getTypography().labelLarge
        )
    }
}
