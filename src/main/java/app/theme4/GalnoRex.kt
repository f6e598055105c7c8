/*
 * Holds nullable button and title colors.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class GalnoRex(
    val buttonBackgroundColor: Color?,
    val buttonColor: Color?,
    val titleColor: Color?
) {
    /**
     * Prints the prefix ModuleHeader rather than GalnoRex, while equals and hashCode still compare
     * all three fields.
     */
    override fun toString(): String =
        "ModuleHeader(buttonBackgroundColor=$buttonBackgroundColor, buttonColor=$buttonColor, " +
            "titleColor=$titleColor)"
}
