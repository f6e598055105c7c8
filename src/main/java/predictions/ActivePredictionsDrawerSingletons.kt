package predictions

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

/**
 * Active predictions drawer singletons.
 * Composable lambdas used by the active predictions drawer.
 */
object ActivePredictionsDrawerSingletons {

    /**
     * Held in an object, so every recomposition receives the same lambda instance for the home
     * button content.
     */
    val homeButtonLambda: @Composable () -> Unit =
        {
            val title = stringResource(id = R.string.button_active_predictions_home_default)
            Text(title, color = Theme.colors.surfaceTint.content)
        }
}
