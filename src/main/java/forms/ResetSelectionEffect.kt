/*
 * Wraps a DisposableEffect body that empties a selection map and reports the cleared select field
 * through onSubmit, returning a disposal that does nothing.
 */
package forms

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.carousel.state.Preset
import app.form.Configuration
import forms2.FieldType

class ResetSelectionEffect(private val selectionMap: SnapshotStateMap<String, String>, private val onSubmit: (Int, String, String?, FieldType, Configuration?, Boolean, Preset) -> Unit, private val index: Int, private val fieldDef: Configuration?, private val multiple: Boolean, private val state: Preset) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(it: DisposableEffectScope): DisposableEffectResult {
        selectionMap.clear()

        // The map was just cleared, so the value sent is always an empty string.
        onSubmit(index, selectionMap.keys.firstOrNull() ?: "", null, FieldType.SELECT, fieldDef, multiple, state)
        return EmptyDisposable()
    }
}
