/*
 * `ProfileColor.colors` returns the `ModuleStyleProfile` currently held by
 * `DeleteProfileDialog.LocalProfileStyleColors`. `getColors` copies four guest fields from it into
 * a `ProfileLoginColors`.
 */
package theme.colors.profile

import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composable

object ProfileColor {
    val colors: ModuleStyleProfile
        /**
         * The getter reads a composition local, so it can only be called during composition.
         */
        @Composable
        get() = DeleteProfileDialog.LocalProfileStyleColors.current
}

/** The guest's login prompt colours, taken from the profile colours above. */
class ProfileLoginColors(val buttonContainer: Color?, val buttonContent: Color?, val title: Color?, val background: Color?)

@Composable
fun getColors(): ProfileLoginColors = ProfileColor.colors.let {
    /**
     * The title comes from the header text colour, and the background comes from the login box
     * colour, not from a row colour.
     */
    ProfileLoginColors(it.backgroundButtonLogInColorGuest, it.textButtonLogInColorGuest, it.overImageHeaderTextColorGuest, it.backgroundBoxButtonLogInColorGuest)
}
