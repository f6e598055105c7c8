/*
 * Holds one nullable color for each styled part of a form: title and description text,
 * backgrounds, switches, error text, the submit button, input fields in their editing, disabled
 * and error states, and attached files.
 */
package ui.form

import androidx.compose.ui.graphics.Color

/**
 * No field has a default, so every construction must pass all twenty-five colors, null included.
 */
data class ModuleStyleFormItem(
    val titleColor: Color?,
    val descriptionColor: Color?,
    val backgroundColor: Color?,
    val backgroundWithPadding: Color?,
    val switchSelected: Color?,
    val switchNotSelected: Color?,
    val switchHTMLText: Color?,
    val errorText: Color?,
    val submitTextColor: Color?,
    val submitBackgroundColor: Color?,
    val submitBackgroundDisabledColor: Color?,
    val inputLabelColor: Color?,
    val inputValueColor: Color?,
    val inputPlaceholderColor: Color?,
    val inputIconColor: Color?,
    val inputBackgroundColor: Color?,
    val inputBackgroundDisabledColor: Color?,
    val inputBorderNotEditingColor: Color?,
    val inputBorderEditingColor: Color?,
    val inputBorderWithErrorColor: Color?,
    val inputAttachFileButtonTextColor: Color?,
    val fileBackgroundColor: Color?,
    val fileBorderColor: Color?,
    val fileTextColor: Color?,
    val fileCloseIconColor: Color?,
)
