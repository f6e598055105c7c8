/*
 * Shows HTML privacy text in a dialog that is not limited to the platform's default width. A close
 * button sits above a box that takes the remaining height, where WebViewText renders the HTML in
 * the theme's body typography. A lowercase function forwards to the same dialog.
 */
package ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.ui.components.WebViewText
import ui.theme.getColors
import ui.theme.getSpacings
import ui.theme.getTypography

/**
 * Since onDismissRequest does nothing, the dialog only goes away when the caller stops composing
 * it after onCloseClick fires.
 */
@Composable
fun PrivacyPolicySecondLayer(html: String, onCloseClick: () -> Unit) {
    // The dialog can only be closed through the close button
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // Vertical padding is zero, so the 64dp button height alone sets the space above the text.
        Column(
            modifier = Modifier
                .background(
                    color = getColors().background.surface,
                )
                .padding(
                    horizontal = getSpacings().horizontal,
                    vertical = 0.dp,
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // align(End) puts the button at the right edge of the column; the small end padding
            // keeps it off that edge.
            IconButton(
                onClick = { onCloseClick() },
                modifier =
                    Modifier
                        .align(Alignment.End)
                        .height(64.dp)
                        .padding(
                            end = getSpacings().small
                        ),
                content = clearIconLambda
            )

            // In the column, fillMaxSize gives this box all the height left below the button.
            Box(
                modifier = Modifier.fillMaxSize()
            ){
                WebViewText(html, getTypography().body)
            }
        }
    }
}

/** The second layer under the name and parameter names the login and consents screens use. */
@Composable
fun privacyPolicySecondLayer(privacyPolicy: String, onClose: () -> Unit) = PrivacyPolicySecondLayer(privacyPolicy, onClose)
