/*
 * Composable helpers over GameState tabs: one turns resource-key names into localized labels from
 * the current LocalContext, the other finds a tab's position, so both must be called during
 * composition.
 */
package app.game

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext

import app.football.model.Category

/** Replaces each tab's name, used as a string resource key, with its localized text. */
@Composable
fun getStringGameState(typeGameState: List<Category>): ArrayList<Category> {
    val list: ArrayList<Category> = arrayListOf()
    typeGameState.forEach {
        // Each name must exist as a string resource in the app package; otherwise getIdentifier
        // yields 0 and getString throws.
        list.add(
            Category(
                id = it.id,
                name = LocalContext.current.resources.getString(
                    LocalContext.current.resources.getIdentifier(
                        it.name,
                        "string",
                        LocalContext.current.packageName
                    )
                ),
                slug = ""
            )
        )
    }
    return list
}

@Composable
fun getTabIndex(state: GameState, nameTab: String): Int {
    // Matches by Category equality against a probe whose id and name are both nameTab, e.g. LIVE
    // with "feed" gives 1.
    var index = state.tabs.indexOf(
        Category(
            id = nameTab,
            name = nameTab,
            ""
        )
    )
    // Unknown names fall back to the first tab.
    if (index < 0) index = 0
    return index
}
