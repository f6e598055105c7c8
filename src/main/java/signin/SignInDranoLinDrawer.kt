/*
 * Lays out the sign-in form as a padded vertical stack that keeps no state of its own. Every field
 * reads a MutableState on SignInDranoLinViewModel and writes back through its change handlers, so
 * recomposition shows each keystroke. Sign-in starts from two places: the keyboard's Done action
 * on the password field and the button. Both call the same signIn with onClickLogIn, which the
 * view model runs only after it has stored tokens in the session.
 */
package signin

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.Button
import androidx.compose.material3.IconButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import analytics.AnalyticsTracker
import app.ui.utils.AuthScreenType
import com.weldaria.maker.common.R
import ui.components.CustomOutlinedTextField
import ui.components.CustomTextLink

/**
 * The DranoLin sign-in form: email, password (with its visibility toggle), the link to the
 * forgotten-password page, the Enter button (it signs in and then runs onClickLogIn) and the
 * link to the register page. The web pages open through onTextLinkWebView.
 */
@Composable
fun SignInDranoLinDrawer(
    analyticsTracker: AnalyticsTracker,
    snackbarHostState: SnackbarHostState,
    viewModel: SignInDranoLinViewModel,
    onBack: () -> Unit,
    onClickLogIn: () -> Unit,
    onTextLinkWebView: (AuthScreenType) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // ImeAction.Next with the default actions moves focus on to the password field.
        // errorMessage is null on both fields, so a failed sign-in only raises the view model's
        // showError, which this form does not read.
        CustomOutlinedTextField(
            textValue = viewModel.email.value,
            textPlaceholder = stringResource(R.string.email),
            onValueChange = viewModel::onEmailChange,
            keyboardType = KeyboardType.Email,
            keyboardActions = KeyboardActions.Default,
            imeAction = ImeAction.Next,
            errorMessage = null,
        )
        // passwordVisible drives both the trailing icon and the visual transformation, so one
        // change of that state unmasks the text and swaps the icon together. While it is false,
        // the characters are masked.
        CustomOutlinedTextField(
            textValue = viewModel.password.value,
            textPlaceholder = stringResource(R.string.password),
            onValueChange = viewModel::onPasswordChange,
            trailingIcon = {
                IconButton(onClick = PasswordVisibilityToggle(viewModel.passwordVisible)) {
                    PasswordVisibilityIcon(viewModel.passwordVisible)()
                }
            },
            keyboardType = KeyboardType.Password,
            keyboardActions = KeyboardActions(onDone = { viewModel.signIn(onClickLogIn) }),
            imeAction = ImeAction.Done,
            visualTransformation = if (viewModel.passwordVisible.value) VisualTransformation.None
            else PasswordVisualTransformation(),
            errorMessage = null,
        )
        // Each link is given only its AuthScreenType and the caller's onTextLinkWebView, so what
        // opens for that type is up to the caller.
        CustomTextLink(
            text = stringResource(R.string.remember_password),
            destinationUrl = AuthScreenType.FORGOT_PASSWORD,
            onTextLinkWebView = onTextLinkWebView,
        )
        // signIn trims the email and checks both fields before any request. If either is empty, it
        // sets showError and returns, and onClickLogIn is not called.
        Button(
            onClick = { viewModel.signIn(onClickLogIn) },
            modifier = Modifier.fillMaxWidth(),
        ) {
            SignInDranoLinDrawerSingletons.enterTextLambda()
        }
        CustomTextLink(
            text = stringResource(R.string.register),
            destinationUrl = AuthScreenType.REGISTER,
            onTextLinkWebView = onTextLinkWebView,
        )
    }
}
