/*
 * Declares the composition local that form composables read their colours from. Reading it with no
 * provider above gives a default ModuleStyleFormItem whose colours are all null.
 */
package ui.form

import androidx.compose.runtime.compositionLocalOf

/**
 * Fallback when no form colours are provided above the caller: every colour is null, so readers
 * must handle null.
 */
val LocalFormColors = compositionLocalOf<ModuleStyleFormItem> {
    // The default is created only when nothing above the reader provides a value, so a form drawn
    // outside ThemeProvider.provide gets these nulls instead of theme colours.
    ModuleStyleFormItem(
        titleColor = null,
        descriptionColor = null,
        backgroundColor = null,
        backgroundWithPadding = null,
        switchSelected = null,
        switchNotSelected = null,
        switchHTMLText = null,
        errorText = null,
        submitTextColor = null,
        submitBackgroundColor = null,
        submitBackgroundDisabledColor = null,
        inputLabelColor = null,
        inputValueColor = null,
        inputPlaceholderColor = null,
        inputIconColor = null,
        inputBackgroundColor = null,
        inputBackgroundDisabledColor = null,
        inputBorderNotEditingColor = null,
        inputBorderEditingColor = null,
        inputBorderWithErrorColor = null,
        inputAttachFileButtonTextColor = null,
        fileBackgroundColor = null,
        fileBorderColor = null,
        fileTextColor = null,
        fileCloseIconColor = null,
    )
}
