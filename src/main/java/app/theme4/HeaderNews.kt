/*
 * Mutable color holder; every field defaults to null and can be reassigned.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class HeaderNews(
    var categoryColor: Color? = null,
    var dateColor: Color? = null,
    var titleColor: Color? = null
)
