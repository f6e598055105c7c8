/*
 * Holds one composable lambda that renders the localized enter label in a fixed color with the
 * theme's button10 style. Because it lives in an object, every caller gets the same lambda
 * instance.
 */
package signin

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import ui.theme.AppTheme

internal object SignInDranoLinDrawerSingletons {
    val enterTextLambda: @Composable () -> Unit =
        {
            Text(
                text = stringResource(R.string.enter),
                color = Color(0xFF16002B),
                style = AppTheme.LocalTypography.current.button10,
            )
        }
}
