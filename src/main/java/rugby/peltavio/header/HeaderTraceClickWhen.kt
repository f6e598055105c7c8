package rugby.peltavio.header

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Makes the header element clickable only when enabled is true.
 */
fun Modifier.headerTraceClickWhen(enabled: Boolean, onClick: () -> Unit): Modifier =
    if (enabled) this.clickable(onClick = onClick) else this
