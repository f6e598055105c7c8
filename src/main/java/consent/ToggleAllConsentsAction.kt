/*
 * Flips the select-all checkbox. When it becomes checked, every consent in the shared list is
 * marked checked. Unchecking leaves the consents as they are.
 */
package consent

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import consents.Consent
import kotlin.jvm.internal.Ref

class ToggleAllConsentsAction(
    val checkboxAllState: MutableState<Boolean>,
    val owner: ConsentsAllDruidViewModel,
    val generalConsentsState: Ref.ObjectRef<SnapshotStateList<Consent>>,
) : () -> Unit {
    override fun invoke() {
        checkboxAllState.value = !checkboxAllState.value
        if (checkboxAllState.value) {
            val copyConsentItems = mutableListOf<Consent>().apply {
                addAll(generalConsentsState.element)
            }
            for (i in copyConsentItems.indices) {
                // Each slot gets a checked copy, so the snapshot list registers a change for the
                // index.
                generalConsentsState.element[i] = generalConsentsState.element[i].copy(isChecked = true)
            }
        }
    }
}
