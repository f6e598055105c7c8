/*
 * Handles a date chosen in a platform date dialog by writing it into a shared calendar, showing it
 * in the text field and reporting it through onValueChange with the question details fixed at
 * construction.
 */
package forms

import android.app.DatePickerDialog
import android.widget.DatePicker
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.carousel.state.Preset
import app.form.Configuration
import forms2.FieldType
import java.text.SimpleDateFormat
import java.util.Calendar

class DatePickerListener(
    private val calendar: Calendar,
    private val fieldValueState: MutableState<TextFieldValue>,
    private val fieldValueFormatter: SimpleDateFormat,
    private val dateFormatter: SimpleDateFormat,
    private val onValueChange: (Int, String, String?, FieldType, Configuration, Boolean, Preset) -> Unit,
    private val questionId: Int,
    private val questionType: FieldType,
    private val configuration: Configuration,
    private val isOptional: Boolean,
    private val preset: Preset
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        calendar.set(Calendar.YEAR, year)
        // DatePicker and Calendar both count months from zero, so month is stored unchanged.
        calendar.set(Calendar.MONTH, month)
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

        // The calendar is changed in place, and its time-of-day fields keep their earlier values.
        val formattedDate = fieldValueFormatter.format(calendar.time)
        fieldValueState.value = TextFieldValue(formattedDate)

        val selectedDate = dateFormatter.format(calendar.time)
        // The reported string uses dateFormatter, so it may differ from the shown text, and the
        // third argument is always null.
        onValueChange(
            questionId,
            selectedDate,
            null,
            questionType,
            configuration,
            isOptional,
            preset
        )
    }
}
