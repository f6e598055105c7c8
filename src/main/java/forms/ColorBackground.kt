package forms

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

/**
 * color must be non-null, since the !! throws NullPointerException otherwise.
 */
internal fun backgroundColor(color: Color?, modifier: Modifier, shape: Shape = RectangleShape): Modifier =
    modifier.background(color!!, shape);

/**
 * The same background as a modifier extension, the form most callers use.
 */
internal fun Modifier.backgroundColor(color: Color?, shape: Shape = RectangleShape): Modifier =
    backgroundColor(color, this, shape)
