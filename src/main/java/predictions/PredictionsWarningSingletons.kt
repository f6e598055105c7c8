/*
 * Holds one shared composable lambda that renders the localized register label in the theme
 * palette color and label-large typography, so it can be reused as slot content for a warning
 * action.
 */
package predictions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getTypography

object PredictionsWarningSingletons {

    // "Register" label shown in the generic predictions warning
    val registerMeLambda: @Composable () -> Unit = {
        val string = stringResource(R.string.register_me)
        val style = getTypography().labelLarge
        Text(text = string, color = getColors().palette.color, style = style)
    }

}
