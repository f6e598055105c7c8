/*
 * Groups the nullable colours for a profile screen into guest fields, fan fields and log-out
 * dialog fields. No field has a default, so every one must be passed when an instance is built.
 * `ProfileColor` reads an instance from a composition local, and `getColors` takes four of the
 * guest fields.
 */
package theme.colors.profile

import androidx.compose.ui.graphics.Color

data class ModuleStyleProfile(

    // Para Guest
    val backIconButtonColorGuest: Color?,
    val overImageHeaderTextColorGuest: Color?,
    val backgroundBoxButtonLogInColorGuest: Color?,
    val backgroundButtonLogInColorGuest: Color?,
    val textButtonLogInColorGuest: Color?,
    val rowBackgroundColorGuest: Color?,
    val rowTextColorGuest: Color?,
    val rowArrowColorGuest: Color?,

    // Para Fan
    val backgroundInfoProfileColorFan: Color?,
    val infoNameTextColorFan: Color?,
    val infoEmailTextColorFan: Color?,
    val rowBackgroundColorFan: Color?,
    val rowTextColorFan: Color?,
    val rowArrowColorFan: Color?,
    val backgroundLogOutColor: Color?,
    val textLogOutColor: Color?,
    val backgroundDeleteButtonColor: Color?,
    val textDeleteButtonColor: Color?,


    // Dialog
    val backgroundDialogLogOutColor: Color?,
    val titleDialogColor: Color?,
    val textContentDialogColor: Color?,
    val textButtonDialogConfirmColor: Color?,
    val textButtonDialogDismissColor: Color?
)
