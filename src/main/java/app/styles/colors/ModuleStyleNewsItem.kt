/*
 * Optional color slots for a regular news item; every field defaults to null, so callers can set
 * any subset.
 */
package app.styles.colors

import androidx.compose.ui.graphics.Color

data class ModuleStyleNewsItem(
    val cardBgColor: Color? = null,
    val regularCategoryColor: Color? = null,
    val regularDateColor: Color? = null,
    val regularTitleColor: Color? = null,
    val imageGradient: Color? = null,
    val descriptionColor: Color? = null
)
