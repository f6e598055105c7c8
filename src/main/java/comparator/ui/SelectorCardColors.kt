package comparator.ui

import androidx.compose.ui.graphics.Color
import app.theme.AppColorScheme

/** The fallback tones of the two selector cards: the comparator's home tone first, its away tone second. */
fun AppColorScheme.getScrim(): Pair<ScrimSide, ScrimSide> =
    comparatorColors().let { ScrimSide(it.home.color) to ScrimSide(it.away.color) }

class ScrimSide(val primary: Color)
