/*
 * Provides one reusable composable lambda that draws the update button label, from string
 * resources, as white text in the theme's button10 style.
 */
package app.maker.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.weldaria.maker.common.R
import com.weldaria.styles.ui.theme.Theme

internal object RemoteConfigScreenLambdas {

    object RemoteConfigUpdateButton {
        val instance: @Composable () -> Unit = {
            Text(
                text = stringResource(R.string.frc_update_button),
                color = Color.White,
                style = Theme.typography.button10,
            )
        }
    }

    /**
     * Refers to the same instance, so callers share one lambda object.
     */
    val updateButtonLambda: @Composable () -> Unit = RemoteConfigUpdateButton.instance
}
