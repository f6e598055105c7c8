/*
 * Merges a page's optional form colour overrides with the app theme's colours into one
 * ModuleStyleFormItem. It then provides that item through LocalFormColors, so composables inside
 * the content read these colours instead of the all-null default.
 */
package ui.form

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.theme4.AppThemeOverrides
import ui.theme.AppTheme

/**
 * Provides the form module's colours: the page's form overrides where it sets them, the theme's
 * colours for the rest.
 */
object ThemeProvider {

    /**
     * Only composables called inside content see these colours.
     */
    @Composable
    fun provide(colorOverrides: AppThemeOverrides, content: @Composable () -> Unit) {
        // If modules or form is null, every `form?.x ?: fallback` below takes the theme value;
        // with no overrides, titleColor becomes background.onSurface.
        val form = colorOverrides.modules?.form
        val colors = AppTheme.colors
        // These shorthands feed several fields each. brand, for example, sets switchSelected and
        // inputBorderEditingColor, and is the fallback for the submit background and the
        // attach-file text.
        val text = colors.onBackground.body
        val strong = colors.background.onSurface
        val brand = colors.brand.primary
        val error = colors.background.error
        // backgroundWithPadding reuses the backgroundColor override. The switch, disabled,
        // editing-border, error and file colours take no override and always come from the theme.
        CompositionLocalProvider(
            LocalFormColors provides ModuleStyleFormItem(
                titleColor = form?.titleColor ?: strong,
                descriptionColor = form?.descriptionColor ?: text,
                backgroundColor = form?.backgroundColor ?: colors.background.surface,
                backgroundWithPadding = form?.backgroundColor ?: colors.background.surface,
                switchSelected = brand,
                switchNotSelected = colors.onBackground.disabled,
                switchHTMLText = text,
                errorText = error,
                submitTextColor = form?.submitColor ?: colors.brand.onPrimary,
                submitBackgroundColor = form?.submitBackgroundColor ?: brand,
                submitBackgroundDisabledColor = colors.onBackground.disabled,
                inputLabelColor = form?.inputLabelColor ?: text,
                inputValueColor = strong,
                inputPlaceholderColor = form?.inputPlaceholderColor ?: colors.onBackground.hint,
                inputIconColor = form?.inputIconColor ?: text,
                inputBackgroundColor = form?.inputBackgroundColor ?: colors.background.primary,
                inputBackgroundDisabledColor = colors.background.secondary,
                inputBorderNotEditingColor = form?.inputBorderColor ?: colors.background.outline,
                inputBorderEditingColor = brand,
                inputBorderWithErrorColor = error,
                inputAttachFileButtonTextColor = form?.inputAttachFileButtonTextColor ?: brand,
                fileBackgroundColor = colors.background.secondary,
                fileBorderColor = colors.background.outline,
                fileTextColor = strong,
                fileCloseIconColor = text
            ),
            content = content
        )
    }
}
