/*
 * Returns the colour set provided nearest above the calling composable.
 */
package app.theme.nextevents

import androidx.compose.runtime.Composable

object NextEventsColor {
    val nextEventsColors: ModuleStyleNextEventsItem
        @Composable get() = LocalNextEventsColors.current
}
