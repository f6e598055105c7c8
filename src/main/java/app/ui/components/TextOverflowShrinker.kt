package app.ui.components

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isUnspecified

/**
 * Text layout callback: while the text overflows its width, shrinks the font size of [styleState] by 5%,
 * first seeding it with [defaultFontSize] when [styleState] has no font size; otherwise sets [overflowed] to true.
 */
public class TextOverflowShrinker(
    private val style: TextStyle,
    private val defaultFontSize: TextUnit,
    private val styleState: MutableState<TextStyle>,
    private val overflowed: MutableState<Boolean>
) : Function1<TextLayoutResult, Unit> {

    override fun invoke(result: TextLayoutResult) {
        // Each overflowing result shrinks by one 5% step only. Further steps need further layout
        // results, e.g. 16.sp becomes 15.2.sp, then 14.44.sp.
        if (result.didOverflowWidth) {
            // An unspecified size has no value to scale, so a concrete size is set before
            // shrinking.
            if (styleState.value.fontSize.isUnspecified) {
                styleState.value = styleState.value.copy(fontSize = defaultFontSize)
            }
            styleState.value = styleState.value.copy(fontSize = styleState.value.fontSize * 0.95)
        } else {
            overflowed.value = true
        }
    }
}
