/*
 * Builds the next-events colour set from the shared theme palette and hands it to the wrapped
 * composable content through a composition local, which NextEventsColor reads back.
 */
package app.theme.nextevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import app.theme4.AppThemeOverrides
import com.weldaria.styles.ui.theme.Theme

/**
 * Outside any provider, readers get an item with every colour null.
 */
val LocalNextEventsColors = compositionLocalOf { ModuleStyleNextEventsItem() }

@Composable
fun MakerNextEventsColor(
    overrideColors: AppThemeOverrides,
    content: @Composable () -> Unit
) {
    val colors = Theme.colors

    // cardEmptyColor is not set here, so it stays at its null default.
    val finalColors = ModuleStyleNextEventsItem(
        calendarMonthColor = colors.background.primary,
        calendarDayColor = colors.background.secondary,
        calendarEventsBColor = colors.background.primary,
        calendarTextMonthColor = colors.background.onSurface,
        calendarTextDayColor = colors.onBackground.body,
        calendarTextColorB = colors.background.onSurface,
        textEmptyEvents = colors.onBackground.body,
        cardColor = colors.background.surface,
        cardTextColor = colors.onBackground.body
    )

    // Only content composed inside this provider sees finalColors through LocalNextEventsColors.
    CompositionLocalProvider(
        LocalNextEventsColors provides finalColors,
        content = { content() }
    )
}
