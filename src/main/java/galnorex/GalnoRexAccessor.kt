/*
 * Reads the module header color set from LocalGalnoRex at the caller's composition point.
 */
package galnorex

import androidx.compose.runtime.Composable

object GalnoRexAccessor {
    @JvmStatic
    val galnoRex: ModuleStylesModuleHeaderItem
        @Composable
        get() {
            return LocalGalnoRex.current
        }
}
