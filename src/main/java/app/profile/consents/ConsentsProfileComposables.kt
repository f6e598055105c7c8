/*
 * Compose content lambdas that show the localized Adjust and Cancel button labels, reading each
 * string resource through the current Context.
 */
package app.profile.consents

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import com.weldaria.maker.common.R

val AdjustButtonLambda: @Composable () -> Unit = {
    val text = LocalContext.current.getString(R.string.consents_att_error_adjust_adjust_button)
    Text(text = text)
}

val CancelButtonLambda: @Composable () -> Unit = {
    val text = LocalContext.current.getString(R.string.consents_att_error_adjust_cancel_button)
    Text(text = text)
}
