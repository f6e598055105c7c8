package ralrivel.ui

import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import app.theme4.AppThemeOverrides
import com.weldaria.maker.common.R
import ui.theme.AppTheme
import unnamed.ColorHelper
import validation.InputFormWrapper

/** The body text colour under the name the member area reads it by. */
@Composable
internal fun AppThemeOverrides.bodyText(): Color = ColorHelper.textColor()

/** The outlined field colours in the form the login form passes them (one container colour). */
@Composable
internal fun TextFieldDefaults.outlinedTextFieldColors(
    focusedTextColor: Color,
    unfocusedTextColor: Color,
    errorTextColor: Color,
    containerColor: Color,
    focusedBorderColor: Color,
    unfocusedBorderColor: Color,
    errorBorderColor: Color,
): TextFieldColors = OutlinedTextFieldDefaults.colors(
    focusedTextColor = focusedTextColor,
    unfocusedTextColor = unfocusedTextColor,
    errorTextColor = errorTextColor,
    focusedContainerColor = containerColor,
    unfocusedContainerColor = containerColor,
    errorContainerColor = containerColor,
    focusedBorderColor = focusedBorderColor,
    unfocusedBorderColor = unfocusedBorderColor,
    errorBorderColor = errorBorderColor,
)

/** Resets a form field kept in the SavedStateHandle (ads.ComposeStateHelper, called by name). */
internal object ComposeStateHelper {
    fun putWrappedValue(wrapper: InputFormWrapper, value: String, errorRes: Int?, savedState: SavedStateHandle, id: String) =
        ads.ComposeStateHelper.putWrappedValue(wrapper, value, errorRes, savedState, id)
}

/** The login sheet's button labels. */
internal object DisplayContentInitBottomSheetComposables {
    val CancelButtonLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.cancel), style = AppTheme.typography.button)
    }
    val ConfirmButtonLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.confirm), style = AppTheme.typography.button)
    }
}

/** The ticket card's button label. */
internal object RalriVelTicketElementComposables {
    val RalriVelTicketElementLambda: @Composable () -> Unit = {
        Text(text = stringResource(R.string.dp_view_details), style = AppTheme.typography.button)
    }
}
