/*
 * Draws the password entry field and the full-screen warning shown for hidden content, using
 * Compose. PasswordTextField reads validation state from PasswordViewModel's passwordState flow.
 * It writes each edit to the caller-held MutableState and also to the view model's
 * savedStateHandle under "password", along with an empty-input error id. The caller's
 * isWrongPassword flag is combined with the view model's errorId to choose the error styling and
 * the message. UtilsDisplayHiddenContentWarning covers the screen with the theme's overlay color
 * and puts a card on top. HiddenContentWarningBody fills that card and receives the same password
 * state and view model.
 */
package app.ui.utils

import ads.AppColors
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.components.CustomCard
import ui.password.PasswordViewModel
import ui.theme.AppTheme
import ui.theme.getColors
import ui.theme.getObjectStyle
import ui.theme.getTypography
import app.carousel.state.AccessControl
import validation.InputFormWrapper
import com.weldaria.maker.common.R

object PasswordComposables {

    @Composable
    fun PasswordTextField(
        value: MutableState<String>,
        isWrongPassword: Boolean,
        viewModel: PasswordViewModel
    ) {
        // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
        // passwordState keeps its last value while the screen is in the background.
        val passwordState by viewModel.passwordState.collectAsStateWithLifecycle()

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The unfocused border is transparent, so an outline appears only when the field is
            // focused or in error.
            val textFieldColors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = getColors().brand().primary(),
                unfocusedBorderColor = getColors().Miscellaneous().transparent(),
                errorBorderColor = getColors().feedback().errorBorder(),
                cursorColor = getColors().brand().primary(),
                focusedTextColor = getColors().text().primary()
            )

            // Either source marks the field as in error. For example, if errorId is null and
            // isWrongPassword is true, the border still turns red.
            val isError = passwordState.errorId != null || isWrongPassword

            // On each edit, empty input gets the empty-password error id and any other input
            // clears it, and the result is stored under "password" for the view model. The message
            // shown below comes from passwordState rather than directly from this wrapper. The
            // caller's MutableState supplies the displayed text, so typed characters appear only
            // because value.value is updated here.
            OutlinedTextField(
                value = value.value,
                onValueChange = {
                    val passwordWrapper = InputFormWrapper(
                        value = it,
                        errorId = if (it.isEmpty()) R.string.password_validator_empty else null
                    )
                    viewModel.savedStateHandle.set("password", passwordWrapper)
                    value.value = it
                },
                modifier = Modifier.fillMaxWidth(),
                placeholder = hiddenModalTextFieldLambda,
                isError = isError,
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                shape = RoundedCornerShape(getObjectStyle().radius.medium()),
                colors = textFieldColors
            )

            // This repeats the isError condition, so the message row appears exactly when the
            // border shows the error color.
            if (passwordState.errorId != null || isWrongPassword) {
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The warning icon is looked up by name in the current theme's icon set.
                    val icon = painterResource(
                        id = IconUtils.getIconResourceId(
                            "warning_circle",
                            getObjectStyle().iconSet
                        )
                    )

                    Icon(
                        painter = icon,
                        contentDescription = "password_error",
                        modifier = Modifier.padding(end = 4.dp),
                        tint = getColors().feedback().error()
                    )

                    // A wrong password takes precedence over any validation message from the view
                    // model.
                    val errorMessage = if (isWrongPassword) {
                        R.string.wrong_password
                    } else {
                        // This branch runs only when isWrongPassword is false, so the enclosing
                        // condition means errorId is non-null here.
                        passwordState.errorId!!
                    }

                    Text(
                        text = stringResource(id = errorMessage),
                        color = getColors().feedback().error(),
                        style = getTypography().caption
                    )
                }
            }
        }
    }

    /**
     * Shows the hidden-content warning as an overlay. If no PasswordViewModel is passed in,
     * hiltViewModel supplies one for the current owner.
     */
    @Composable
    fun UtilsDisplayHiddenContentWarning(
        accessControl: AccessControl,
        pass: MutableState<String>,
        isPasswordShown: Boolean,
        viewModel: PasswordViewModel = hiltViewModel(),
        onConfirmation: () -> Unit
    ) {
        // Fills the whole screen with the overlay color, so the card sits on top of a tinted
        // backdrop.
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = AppTheme.LocalColors.current.Miscellaneous().overlay()
        ) {
            CustomCard.customCard(
                modifier = Modifier
                    .wrapContentSize()
                    .padding(horizontal = 16.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.cardContainer()),
                shape = RoundedCornerShape(getObjectStyle().radius.medium()),
                enabled = true
            ) {
                // isPasswordShown is passed on as enabled and the view model as settings, so the
                // body shares the same password state the caller holds.
                HiddenContentWarningBody(
                    accessControl = accessControl,
                    textState = pass,
                    enabled = isPasswordShown,
                    settings = viewModel,
                    onAction = onConfirmation
                )
            }
        }
    }
}
