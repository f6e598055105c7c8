package ui.theme.classification

import androidx.compose.runtime.Composable

/**
 * Outside provideClassificationColors this returns the default, where every color is null.
 */
@Composable
fun getClassificationColors() = ClassificationColorsProvider.LocalClassificationColors.current
