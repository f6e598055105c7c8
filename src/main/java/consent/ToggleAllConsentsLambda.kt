/*
 * Flips the select-all flag. When the flag becomes true, every consent in the shared list is
 * marked as given; turning it off leaves the consents unchanged.
 */
package consent

import consents.withIsConsent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import consents.Consent
import kotlin.jvm.internal.Ref

class ToggleAllConsentsLambda (private val allSelected: MutableState<Boolean>,
                               private val viewModel : ConsentsAllDruidStateHolder,
                               private val generalConsents: Ref.ObjectRef<SnapshotStateList<Consent>>
) : () -> Unit {
    override fun invoke():Unit {
        allSelected.value = !allSelected.value

        if (allSelected.value) {
            // The copy only supplies the index range; each write goes to the live list so
            // observers see the change.
            val newList = mutableListOf<Consent>()
            newList.addAll(generalConsents.element)

            for (i in newList.indices) {
                generalConsents.element[i] = generalConsents.element[i].withIsConsent(true)
            }
        }
    }
}
