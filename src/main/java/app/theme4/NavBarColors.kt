/*
 * Mutable colors; all seven default to null, so NavBarColors() builds an empty set whose fields
 * can be assigned later.
 */
package app.theme4

import androidx.compose.ui.graphics.Color

data class NavBarColors(
    var backgroundColor: Color? = null,
    var navBackgroundColorActive: Color? = null,
    var navIconColor: Color? = null,
    var navIconColorActive: Color? = null,
    var navTextColor: Color? = null,
    var navTextColorActive: Color? = null,
    var navBgLogo: Color? = null
)
