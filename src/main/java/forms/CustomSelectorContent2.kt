/*
 * Composable that forwards all eleven of its parameters, unchanged and in the same order, to
 * customSelector and renders whatever that function renders.
 */
package forms

import androidx.compose.runtime.Composable
import app.carousel.state.Preset
import app.form.Configuration
import app.form.FormViolation
import app.form.Option2
import forms2.FormQuestionType
import forms2.InputFormWrapper

@Composable
fun CustomSelectorContent2(
    items: List<Option2>,
    title: String,
    selector: InputFormWrapper,
    onChange: (
        Int,
        errorID: String,
        alias: String,
        type: FormQuestionType,
        questionType: Configuration,
        isRequired: Boolean,
        modifier: Preset,
    ) -> Unit,
    index: Int,
    enabled: Boolean,
    answer: Configuration?,
    config: Preset?,
    preset: FormViolation,
    readOnly: Boolean,
    required: Boolean,
) {
    // Arguments are passed by position, so reordering parameters here or in customSelector changes
    // which value lands where without a compile error whenever the types match, as with enabled,
    // readOnly and required.
    customSelector(items, title, selector, onChange, index, enabled, answer, config, preset, readOnly, required)
}
