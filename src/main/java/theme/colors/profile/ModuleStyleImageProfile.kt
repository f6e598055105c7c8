/*
 * Pairs the nullable background and text colours used for profile images.
 */
package theme.colors.profile

import androidx.compose.ui.graphics.Color

data class ModuleStyleImageProfile(
    val backgroundImageProfileColor: Color?,
    val imageProfileTextColor: Color?
)
