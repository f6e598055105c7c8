/*
 * Holds the colors for a form's title, description, background, inputs and submit button; each one
 * may be null.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class Form(
    val descriptionColor: Color?,
    val inputBackgroundColor: Color?,
    val inputBorderColor: Color?,
    val inputIconColor: Color?,
    val inputLabelColor: Color?,
    val inputPlaceholderColor: Color?,
    val submitBackgroundColor: Color?,
    val submitColor: Color?,
    val inputAttachFileButtonTextColor: Color?,
    val titleColor: Color?,
    val backgroundColor: Color?
)
