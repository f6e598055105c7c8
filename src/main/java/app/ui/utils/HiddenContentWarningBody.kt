package app.ui.utils

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.carousel.state.AccessControl
import app.ui.components.GenericButton
import com.weldaria.maker.common.R
import ui.password.PasswordViewModel
import ui.theme.getTypography
import unnamed.ColorHelper

/**
 * Displays the body of the hidden content warning with title, subtitle, password field, and button.
 *
 * @param accessControl Access data providing the title and subtitle (translated defaults are used when empty)
 * @param textState Mutable state for the password input field value
 * @param enabled Passed on to the password field
 * @param settings Password view model passed on to the password field
 * @param onAction Callback invoked when the button is clicked
 */
@Composable
internal fun HiddenContentWarningBody(
    accessControl: AccessControl,
    textState: MutableState<String>,
    enabled: Boolean,
    settings: PasswordViewModel,
    onAction: () -> Unit
) {
    val title = accessControl.accessControlTitle
    val subtitle = accessControl.accessControlSubtitle
    // The wrapper is remembered per onAction, so recompositions hand GenericButton the same lambda
    // instance until onAction itself changes.
    val onActionClick = remember(onAction) { { onAction() } }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only an empty title falls back to the translated default; a title made of spaces is
        // shown as given. The subtitle below follows the same rule.
        Text(
            text = title.ifEmpty { stringResource(R.string.hidden_modal_title) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 24.dp, bottom = 8.dp),
            color = ColorHelper.textColor(),
            textAlign = TextAlign.Center,
            style = getTypography().title50
        )
        Text(
            text = subtitle.ifEmpty { stringResource(R.string.hidden_modal_subtitle) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 32.dp),
            color = ColorHelper.textColor(),
            textAlign = TextAlign.Center,
            style = getTypography().body10
        )
        // The same textState feeds the button's enabled check below, so both must keep sharing
        // this one instance.
        PasswordComposables.PasswordTextField(
            textState,
            enabled,
            settings
        )
        // Reading textState.value here ties the button to the typed password: it stays disabled
        // while the field is empty and enables on the first character.
        GenericButton(
            onClick = onActionClick,
            modifier = Modifier
                .padding(vertical = 16.dp)
                .height(48.dp)
                .fillMaxWidth(),
            content = hiddenModalButtonLambda,
            enabled = textState.value.isNotEmpty()
        )
    }
}
