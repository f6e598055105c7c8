/*
 * Holds the ten nullable colours of the classification table, filled by the provider or left all
 * null in its default.
 */
package ui.theme.classification

import androidx.compose.ui.graphics.Color

data class ModuleStyleClassification constructor(
    val headerDividerColor: Color?,
    val itemDividerColor: Color?,
    val legendBackgroundColor: Color?,
    val headerBackgroundColor: Color?,
    val headerActiveBackgroundColor: Color?,
    val textColor: Color?,
    val activeTextColor: Color?,
    val tableElementHeaderColor: Color?,
    val legendElementColor: Color?,
    val classificationPeltaVioTitleColor: Color?,
)
