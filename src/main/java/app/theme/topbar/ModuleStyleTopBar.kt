/*
 * Holds five optional top bar colors; null leaves that slot unset.
 */
package app.theme.topbar

import androidx.compose.ui.graphics.Color

data class ModuleStyleTopBar(
    val iconColor: Color?,
    val textColor: Color?,
    val backgroundColor: Color?,
    val borderBottomColor: Color?,
    val arrowColor: Color?
)
