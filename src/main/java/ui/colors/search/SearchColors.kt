/*
 * Groups six optional colors for search styling; each is null when nothing provides one.
 */
package ui.colors.search

import androidx.compose.ui.graphics.Color

data class ModuleStyleSearch(
    val searchBgColor: Color?,
    val titleBgColor: Color?,
    val dateColor: Color?,
    val tagColor: Color?,
    val playerBgColor: Color?,
    val nameTextColor: Color?

)
