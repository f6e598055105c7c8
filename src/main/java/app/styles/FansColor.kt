/*
 * Reads the current ModuleStyleFans from LocalFansColors; readable only from composable code.
 */
package app.styles

import androidx.compose.runtime.Composable

object FansColor {
    val fansColors: ModuleStyleFans
        @Composable get() = LocalFansColors.current
}
