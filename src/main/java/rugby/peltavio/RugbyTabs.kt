/*
 * Composable helpers for rugby tabs: one builds Category entries from id and string-resource
 * pairs, the other finds a tab's position by its id.
 */
package rugby.peltavio

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.football.model.Category

@Composable
fun getStringRugbyGameState(tabs: List<Pair<String, Int>>): ArrayList<Category> {
    val context = LocalContext.current
    // Sized to the tab count; each pair becomes one Category with its label resolved and an empty
    // third argument.
    val listMenuReady = ArrayList<Category>(tabs.size)
    tabs.forEach { menuEntry ->
        listMenuReady.add(
            Category(
                menuEntry.first,
                context.getString(menuEntry.second), ""
            )
        )
    }
    return listMenuReady
}

@Composable
fun getTabIndex(state: RugbyTabType, idTab: String): Int {
    // An unknown id gives -1 from indexOfFirst, which takeIf rejects, so the first tab (0) is
    // used.
    return state.tabs.indexOfFirst { it.first == idTab }.takeIf { it >= 0 } ?: 0
}
