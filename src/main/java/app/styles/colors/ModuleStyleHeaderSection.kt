package app.styles.colors

import androidx.compose.ui.graphics.Color

/**
 * Null is the value provided when no SectionHeaderColor is present.
 */
data class ModuleStyleHeaderSection(
    val sectionTextColor: Color?
)
