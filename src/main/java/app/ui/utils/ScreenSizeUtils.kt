/*
 * Classifies the current screen width in dp as Small, Medium or Big, using 380, 480 and 580 as
 * inclusive upper bounds.
 */
package app.ui.utils

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun getScreenSize(): String {
    val configuration = LocalConfiguration.current
    val small = 380
    val medium = 480
    val large = 580
    var screenSize = ""

    // Widths above 580 match no branch, so the empty string is returned; e.g. 400 gives Medium.
    when{
        configuration.screenWidthDp <= small -> screenSize = "Small"
        configuration.screenWidthDp <= medium -> screenSize = "Medium"
        configuration.screenWidthDp <= large -> screenSize = "Big"
    }
    return screenSize
}
