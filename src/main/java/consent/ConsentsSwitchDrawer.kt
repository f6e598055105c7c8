/*
 * Draws a padded column of consent switches, each followed by its description, skipping accepted
 * consents when both switch-all and hideAccepted are on. Through callbacks it forwards single
 * toggles, tells the caller when the last consent is displayed, and resets switch-all to false
 * after the list or flags change.
 */
package consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile.consents.ElementConsentDescription
import consents.Consent
import ui.theme.Theme

@Composable
fun ConsentsSwitchDrawer(
    consents: List<Consent>,
    hideAccepted: Boolean,
    showSwitchAll: Boolean,
    showSwitchAllSelected: (Boolean) -> Unit,
    onConsentChanged: ((Consent) -> Unit)? = null,
    onSwitchAllChanged: ((Boolean) -> Unit)? = null
) {
    Column(
        modifier = Modifier
            .background(Theme.colors.backgroundColor)
            .padding(horizontal = 16.dp, vertical = 24.dp),
        verticalArrangement = Arrangement.Top
    ) {
            // The visible-last report runs during composition (writing true again changes nothing);
            // the switch-all reset runs after it, again only when the consents or flags change. An
            // empty list fires neither.
            consents.forEachIndexed { index, consent ->
                // Show Consent
                val showConsents = if (showSwitchAll && hideAccepted && consent.isConsent) {
                    // Hidden only when switch-all is shown, hideAccepted is set and the consent is
                    // accepted; with both flags true, an accepted consent vanishes while a
                    // rejected one stays.
                    false
                } else true

                if (showConsents) {
                    ElementSwitchConsentDrawer(consent, { onConsentChanged?.invoke(it) })

                    // Reported only if the last consent itself is shown; when it is hidden,
                    // showSwitchAllSelected is not called, even if earlier consents were shown.
                    if (index == consents.lastIndex) {
                        showSwitchAllSelected(true)
                    }
                }
                if (index == consents.lastIndex) {
                    LaunchedEffect(consents, hideAccepted, showSwitchAll) {
                        onSwitchAllChanged?.invoke(false)
                    }
                }
            }
    }
}

@Composable
fun ElementSwitchConsentDrawer(consent: Consent, onConsentChanged: ((Consent) -> Unit)? = null ) {
    ElementConsentSwitchButton(consent, { onConsentChanged?.invoke(it) })
    ElementConsentDescription(consent.name)
    Spacer(Modifier.padding(top = 24.dp))
}
