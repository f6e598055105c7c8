/*
 * Draws one full-width row with the consent's area text on the left and a switch on the right that
 * reflects its isConsent flag; a toggle hands the same consent to an optional callback.
 */
package consent

import unnamed.ColorHelper
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.buttons.SwitchOwn
import consents.Consent
import ui.theme.getSpacings
import ui.theme.getTypography

@Composable
fun ElementConsentSwitchButton(
    consent: Consent,
    onCheckedChange: ((Consent) -> Unit)? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        androidx.compose.material3.Text(
            modifier = Modifier
                .weight(0.8f)
                .padding(end = getSpacings().small),
            text = consent.area,
            color = ColorHelper.textColor(),
            style = getTypography().bodyMedium,
        )

        SwitchOwn(checked = consent.isConsent) {
            // Passes the consent as it is, not the new checked value, so the caller decides the
            // new state; with no callback, a toggle reports nothing.
            onCheckedChange?.invoke(consent)
        }
    }
}
