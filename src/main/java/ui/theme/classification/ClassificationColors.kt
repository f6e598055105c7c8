package ui.theme.classification

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Outside provideClassificationColors this returns the default, where every color is null.
 */
@Composable
fun getClassificationColors() = ClassificationColorsProvider.LocalClassificationColors.current

/** The same colours as [getClassificationColors], under the name the match-page table reads. */
@get:JvmName("classificationColorsValue")
val classificationColors: ModuleStyleClassification
    @Composable get() = getClassificationColors()

/** Title and header-divider colours of the match-page classification table. */
class PeltaVioClassificationColors(val titleTextColor: Color?, val dividerColor: Color?)

val peltaVioColors: PeltaVioClassificationColors
    @Composable get() = getClassificationColors().let {
        PeltaVioClassificationColors(it.classificationPeltaVioTitleColor, it.headerDividerColor)
    }
