/*
 * Holds one shared composable lambda that renders the localized see-all label in the theme's
 * secondary shadow color and label-large typography, so callers can reuse it as slot content.
 */
package predictions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getTypography

object PeltaVioSingletons {

    // "See all" label shown in the match center predictions drawer
    val seeAllLambda: @Composable () -> Unit = {
        val string = stringResource(R.string.see_all)
        val style = getTypography().labelLarge
        Text(text = string, color = getColors().shadow.secondary, style = style)
    }

}
