package theme.colors.profile

import androidx.compose.runtime.Composable

object ProfileColor {
    /**
     * Composable getter that returns the nearest provided
     * DeleteProfileDialog.LocalProfileStyleColors value.
     */
    val colors: ModuleStyleProfile
        @Composable
        get() = DeleteProfileDialog.LocalProfileStyleColors.current
}
