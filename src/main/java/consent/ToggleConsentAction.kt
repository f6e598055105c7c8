/*
 * Flips the isConsent flag of one consent, matched by id, inside the list held by a shared
 * reference. The list is a SnapshotStateList, so the in-place write is visible to Compose readers
 * of it.
 */
package consent

import consents.withIsConsent
import androidx.compose.runtime.snapshots.SnapshotStateList
import consents.Consent
import kotlin.jvm.internal.Ref

internal class ToggleConsentAction(
    private val consents: Ref.ObjectRef<SnapshotStateList<Consent>>,
    private val store: ConsentsAllDruidViewModel
) : Function1<Consent, Unit> {

    override fun invoke(consent: Consent) {
        val startConsents = consents.element
        // Copy that is scanned for the id. Its indices match currentConsents because both come
        // from the same consents.element.
        val buffer = ArrayList<Consent>().apply {
            startConsents.forEachIndexed { index, value -> add(value) }
        }

        val currentConsents = consents.element
        var index = -1

        // The last consent with a matching id is the one that gets toggled.
        buffer.forEachIndexed { inputIndex, value ->
            if (value.id == consent.id) {
                index = inputIndex
            }
        }
        // If no consent has that id, the list stays unchanged.
        if (index == -1) return

        val updatedValue = currentConsents[index].withIsConsent(!currentConsents[index].isConsent)

        // Replaces the element at that index, so the snapshot list records the change.
        currentConsents[index] = updatedValue

    }
}
