/*
 * Chooses the background and text colours for a profile image based on the screen type, then
 * provides them to `content` through `LocalProfileColors`. Composables inside the wrapper read
 * `LocalProfileColors.current`. Composables outside it get the default, where both colours are
 * null. Only the MORESCREEN case uses `overridesColors` and `textColor`.
 */
package theme.colors.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.graphics.Color
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * The default has both colours null, so a reader with no provider above it must handle null
 * colours.
 */
val LocalProfileColors = compositionLocalOf { ModuleStyleImageProfile(null, null) }

@Composable
fun MakerImageProfileItemColor( 
    overridesColors: AppThemeOverrides,
    screenType: ProfileItemType? = null, 
    textColor: Color? = null,
    content: @Composable () -> Unit
){
    // A null `screenType` falls to the else branch, so it gets the same colours as EDITSCREEN.
    val imageProfileColors = when(screenType) {
        // 1. Pantalla de edición
        ProfileItemType.EDITSCREEN -> {
            ModuleStyleImageProfile(
                backgroundImageProfileColor = AppTheme.colors.palette.background,
                imageProfileTextColor = AppTheme.colors.palette.onBackground
            )
        }

        // 2. Pantalla de "More"; los colores de la top bar tienen prioridad
        ProfileItemType.MORESCREEN -> {
            ModuleStyleImageProfile(
                backgroundImageProfileColor = overridesColors.app?.topBar?.backgroundColor ?: AppTheme.colors.palette.background,
                imageProfileTextColor = overridesColors.app?.topBar?.iconColor ?: textColor ?: AppTheme.colors.palette.onBackground
            )
        }

        // 3. Pantalla de perfil de Sports Alliance (caso específico)
        ProfileItemType.PROFILE_SCREEN_SPORTS_ALLIANCE -> {
            ModuleStyleImageProfile(
                backgroundImageProfileColor = Color(0xFF3DF4B4), 
                imageProfileTextColor = AppTheme.colors.palette.onAccent
            )
        }

        // 4. Valor por defecto (fallback)
        else -> {
            ModuleStyleImageProfile(
                backgroundImageProfileColor = AppTheme.colors.palette.background,
                imageProfileTextColor = AppTheme.colors.palette.onBackground
            )
        }
    }
    // The provided value applies only to composables inside `content`.
    CompositionLocalProvider(
        LocalProfileColors provides imageProfileColors,
        content = content
    )
}
