/*
 * Renders the body of a modal bottom sheet that explains an ads-consent problem and offers two
 * buttons. The first hides the sheet and then launches the device's ads privacy settings. The
 * second only hides the sheet. Both click handlers are built from the coroutine scope and sheet
 * state passed in, so hiding runs as a suspend call launched in that scope rather than inside the
 * click itself.
 */
package app.profile.consents

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.GenericButton
import com.weldaria.maker.common.R
import kotlinx.coroutines.CoroutineScope
import ui.theme.colors
import ui.theme.spacings
import ui.theme.typography

/**
 * The context parameter is used only by the settings action to call startActivity; the two texts
 * resolve their strings through LocalContext instead.
 */
@Composable
fun BottomSheetContent(
    coroutineScope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    context: Context,
) {
    // The medium padding surrounds both texts and both buttons, and every child is centered
    // horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(spacings.medium),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = LocalContext.current.getString(R.string.consents_att_error_adjust_title),
            color = colors.getOnBackground(),
            textAlign = TextAlign.Center,
            style = typography.titleSmall
        )
        Text(
            text = LocalContext.current.getString(R.string.consents_att_error_adjust_desc),
            modifier = Modifier.padding(spacings.small),
            color = colors.getOnBackground(),
            textAlign = TextAlign.Center,
            style = typography.bodyMedium
        )
        // A fresh AdsPrivacyClickAction is created on each recomposition, but it keeps no state of
        // its own. If no activity handles the settings action, the exception is caught, so the
        // sheet still closes and nothing opens.
        GenericButton(
            onClick = AdsPrivacyClickAction(coroutineScope, sheetState, context),
            modifier = Modifier
                .padding(horizontal = spacings.extraLarge, vertical = spacings.large)
                .fillMaxWidth()
                .height(60.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.getPrimary(),
                contentColor = colors.getOnPrimary(),
            ),
            content = AdjustButtonLambda,
        )
        // This button has the same size and padding as the first, but uses the surface color, and
        // its action hides the sheet without opening anything.
        GenericButton(
            onClick = HideSheetClickAction(coroutineScope, sheetState),
            modifier = Modifier
                .padding(horizontal = spacings.extraLarge, vertical = spacings.large)
                .fillMaxWidth()
                .height(60.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = colors.getSurface(),
                contentColor = colors.getOnPrimary(),
            ),
            content = CancelButtonLambda
        )
    }
}
