package galnorex

import androidx.compose.ui.graphics.Color

/**
 * Fields are nullable so the default can leave every color unset. ProvideGalnoRex fills
 * every field.
 */
data class ModuleStylesModuleHeaderItem(
    val moduleHeaderBackgroundColor: Color?,
    val moduleHeaderTitleColor: Color?,
    val moduleHeaderPrimaryButtonBackgroundColor: Color?,
    val moduleHeaderPrimaryButtonTextColor: Color?,
    val moduleHeaderPrimaryButtonBackgroundDisabledColor: Color?,
    val moduleHeaderSecondaryButtonBackgroundColor: Color?,
    val moduleHeaderSecondaryButtonTextColor: Color?,
    val moduleHeaderSecondaryButtonBackgroundDisabledColor: Color?,
    val moduleHeaderNeutralButtonBackgroundColor: Color?,
    val moduleHeaderNeutralButtonTextColor: Color?,
    val moduleHeaderNeutralButtonBackgroundDisabledColor: Color?

)
