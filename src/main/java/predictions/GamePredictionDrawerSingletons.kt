package predictions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.getColors
import ui.theme.getTypography

/**
 * Game prediction drawer singletons.
 * Composable lambdas used by the game prediction drawer.
 */
object GamePredictionDrawerSingletons {

    /**
     * Held in an object, so the submit button content is one shared lambda instance rather than
     * recreated on each recomposition.
     */
    val submitButtonLambda: @Composable () -> Unit =
        {
            val title = stringResource(id = R.string.predictions_submit_data_button_title)
            Text(title, color = getColors().palette.color, style = getTypography().button)
        }
}
