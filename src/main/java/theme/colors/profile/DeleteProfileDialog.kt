/*
 * Builds one set of profile-screen colours from the app theme and hands it to content through a
 * composition local. Six of the colours take a top-bar override when one is set: the back icon,
 * the header text, both row arrows, and the fan info background and name. The rest always come
 * from the theme. Content must run inside invoke to see this set; anywhere else it reads the
 * all-null default.
 */
package theme.colors.profile

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Profile screen colors: the top bar overrides where they apply, the theme colors elsewhere.
 */
object DeleteProfileDialog {

    /** Default used outside DeleteProfileDialog: every color is null, so readers need their own fallback. */
    val LocalProfileStyleColors = compositionLocalOf {
        // The nulls are passed by position, one per argument, unlike the named arguments used when
        // the real set is built below.
        ModuleStyleProfile(
            null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null
        )
    }

    /**
     * As an operator, callers can write DeleteProfileDialog(overrides) { ... } as if calling a
     * composable function.
     */
    @Composable
    operator fun invoke(
        overridesColors: AppThemeOverrides,
        content: @Composable () -> Unit
    ) {
        val colors = AppTheme.colors
        // If app or topBar is null, every topBar?.x below is null and its theme colour is used; a
        // single missing override falls back the same way.
        val topBar = overridesColors.app?.topBar
        val profileColors = ModuleStyleProfile(
            backIconButtonColorGuest = topBar?.iconColor ?: colors.palette.onBackground,
            overImageHeaderTextColorGuest = topBar?.textColor ?: colors.palette.onBackground,
            backgroundBoxButtonLogInColorGuest = colors.palette.background,
            backgroundButtonLogInColorGuest = colors.brand.primary,
            textButtonLogInColorGuest = colors.brand.onPrimary,
            rowBackgroundColorGuest = colors.surface.background,
            rowTextColorGuest = colors.text.primary,
            rowArrowColorGuest = topBar?.arrowColor ?: colors.icon.primary,
            backgroundInfoProfileColorFan = topBar?.backgroundColor ?: colors.palette.background,
            infoNameTextColorFan = topBar?.textColor ?: colors.text.primary,
            infoEmailTextColorFan = colors.text.secondary,
            rowBackgroundColorFan = colors.surface.background,
            rowTextColorFan = colors.text.primary,
            rowArrowColorFan = topBar?.arrowColor ?: colors.icon.primary,
            backgroundLogOutColor = colors.surface.background,
            textLogOutColor = colors.text.primary,
            backgroundDeleteButtonColor = colors.feedback.error,
            textDeleteButtonColor = colors.text.onPrimary,
            backgroundDialogLogOutColor = colors.surface.background,
            titleDialogColor = colors.text.primary,
            textContentDialogColor = colors.text.secondary,
            textButtonDialogConfirmColor = colors.brand.primary,
            textButtonDialogDismissColor = colors.text.secondary
        )
        // The provided set reaches only the composables inside content, not the caller's siblings.
        CompositionLocalProvider(
            LocalProfileStyleColors provides profileColors,
            content = content
        )
    }
}
