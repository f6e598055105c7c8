/*
 * Function object that turns the seven arguments of a form data callback into a six-argument
 * onDataEntered call.
 */
package forms

import app.carousel.state.Preset
import app.form.Configuration
import forms2.FormQuestionType
import forms2.FormViewModel

class DataEnteredRefG constructor(private val viewModel: FormViewModel) : (Int, String, String?, FormQuestionType, Configuration?, Boolean, Preset) -> Unit {
    override fun invoke(
        position: Int,
        value: String,
        errorId: String?,
        type: FormQuestionType,
        configuration: Configuration?,
        required: Boolean,
        preset: Preset,
    ) {
        // The configuration argument is ignored, and the remaining arguments are passed on in the
        // order they arrived, including a null errorId.
        viewModel.onDataEntered(position, value, errorId, type, required, preset)
    }
}
