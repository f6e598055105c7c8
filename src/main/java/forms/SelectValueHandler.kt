/*
 * Forwards each new select value to onChange with the stored index, multiple flag and state,
 * always as a select field without configuration.
 */
package forms

import app.carousel.state.Preset
import app.form.Configuration
import forms2.FieldType

class SelectValueHandler(private val onChange: (Int, String, String?, FieldType, Configuration?, Boolean, Preset) -> Unit, private val index: Int, private val multiple: Boolean, private val state: Preset) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        onChange(index, newValue, null, FieldType.SELECT, null, multiple, state)
    }
}
