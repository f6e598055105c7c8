/*
 * Holds seven nullable Compose colors for a slider, covering its category, title, pagination and
 * counter. Equality and copy cover all seven.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class SliderColors2 (
    val categoryColor: Color?,
    val paginationActiveBackgroundColor: Color?,
    val paginationActiveColor: Color?,
    val paginationColor: Color?,
    val titleColor: Color?,
    val counterColor: Color?,
    val counterBackgroundColor: Color?
) {
    /**
     * Uses the label Slider, not SliderColors2, and lists the fields in constructor order.
     */
    override fun toString(): String =
        "Slider(categoryColor=$categoryColor, paginationActiveBackgroundColor=$paginationActiveBackgroundColor, " +
            "paginationActiveColor=$paginationActiveColor, paginationColor=$paginationColor, " +
            "titleColor=$titleColor, counterColor=$counterColor, counterBackgroundColor=$counterBackgroundColor)"
}
