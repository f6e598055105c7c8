/*
 * Returns the search colors from the nearest provider, or all-null defaults.
 */
package ui.colors.search

import androidx.compose.runtime.Composable

@Composable
fun getSearchColors(): ModuleStyleSearch {
    return LocalSearchColors.current
}
