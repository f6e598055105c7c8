/*
 * Fills a dropdown column with one item per category. Picking an item stores its name as the
 * selection, flips the shared expanded flag and passes the category id to the callback. It then
 * sends an analytics event routed under the magazines-category screen, with the category name as
 * the route.
 */
package app.magazine2

import analytics.AnalyticsTracker
import analytics.ScreenRouteMapper
import app.football.model.Category
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.sp
import config.TelemetryScreen
import ui.theme.getColors
import ui.theme.getTypography

/**
 * Both MutableState fields belong to the caller, so writes made here on click are seen wherever
 * they are read.
 */
class CategoryMenuContent(
    private val categories: List<Category>,
    private val selectedCategory: MutableState<String>,
    private val onCategorySelected: (String) -> Unit,
    private val tracker: AnalyticsTracker,
    private val expanded: MutableState<Boolean>
) {
    /**
     * The ColumnScope argument is unused; items go straight into the calling composition. A click
     * toggles expanded instead of setting it to false.
     */
    @Composable
    operator fun invoke(p1: ColumnScope) {
        // Items keep list order, and an empty list gives an empty menu.
        categories.forEach { category ->
            DropdownMenuItem(
                text = {
                    Text(
                        text = category.name,
                        color = getColors().text.primary,
                        fontSize = 14.sp,
                        style = getTypography().bodyMedium
                    )
                },
                onClick = {
                    selectedCategory.value = category.name
                    expanded.value = !expanded.value
                    onCategorySelected(category.id)
                    val trackerHierarchy =
                        ScreenRouteMapper(TelemetryScreen.MAGAZINES_CATEGORY).routeWith(
                            category.name, ""
                        )
                    tracker.trackEvent(trackerHierarchy, null)
                }
            )
        }
    }
}
