/*
 * Holds one reusable composable that draws the close icon for attached files.
 */
package forms

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.utils.IconUtils
import ui.form.LocalFormColors
import ui.theme.LocalObjectStyle

object AttachFilesSingletons {
    /**
     * The icon is looked up by name for the current style's icon type, and a null
     * fileCloseIconColor in LocalFormColors throws here.
     */
    val closeIconContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(IconUtils.getIconResourceId("close", LocalObjectStyle.current.iconType)),
            contentDescription = "Close",
            tint = LocalFormColors.current.fileCloseIconColor!!
        )
    }
}
