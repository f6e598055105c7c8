package palette

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The background of a teams comparator stats section. */
val OneBackgroundColor: Color
    @Composable get() = c_header()
