/*
 * Flips isConsent on the shared-list consent whose id matches the argument. It replaces the
 * element so the snapshot list records the change.
 */
package consent

import consents.withIsConsent
import consents.Consent
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlin.jvm.internal.Ref

class ToggleConsentLambda (private val generalConsents: Ref.ObjectRef<SnapshotStateList<Consent>>,
                           private val viewModel: ConsentsAllDruidStateHolder) :
    (Consent) -> Unit
{
    override fun invoke(consent: Consent): Unit {
        val newList = mutableListOf<Consent>()
        newList.addAll(generalConsents.element)
        // -1 means no match, and an unknown id leaves the list untouched.
        var consentIndex: Int = -1;

        // The last consent with a matching id is the one toggled
        for (i in newList.indices) {
            if (newList[i].id == consent.id) {
                consentIndex = i
            }
        }

        if (consentIndex != -1) {
            // The flip uses the value stored in the list rather than the argument's, so a stale
            // argument still toggles the current state.
            val consentItem = generalConsents.element[consentIndex]
            generalConsents.element[consentIndex] = consentItem.withIsConsent(!consentItem.isConsent)
        }
    }
}
