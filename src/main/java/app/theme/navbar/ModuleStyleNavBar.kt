package app.theme.navbar

import androidx.compose.ui.graphics.Color

/**
 * Every color is nullable and defaults to null, meaning no color was supplied.
 */
data class ModuleStyleNavBar(
    val backgroundColor: Color? = null,
    val navBackgroundColorActive: Color? = null,
    val navIconColor: Color? = null,
    val navIconColorActive: Color? = null,
    val navTextColor: Color? = null,
    val navTextColorActive: Color? = null,
    val activeHomeIconBgSolid3: Color? = null

) {
    // The names the scaffold's home button reads: the bar's background and the home icon's disc.
    val navBarBackground: Color? get() = backgroundColor
    val navBarIndicator: Color? get() = activeHomeIconBgSolid3
}
