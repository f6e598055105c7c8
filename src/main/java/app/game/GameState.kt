/*
 * Lists, for each match phase, the tabs a game screen shows and their order; a tab's position in
 * its list is the index getTabIndex returns. Each tab is a Category whose id and name are the same
 * key, and that name also serves as the string resource name getStringGameState resolves into
 * display text.
 */
package app.game

import app.football.model.Category

enum class GameState(val tabs: List<Category>) {
    /**
     * Preview has no summary or feed tab, so looking either up here falls back to index 0, the
     * preview tab.
     */
    PREVIEW(
        listOf(
            Category(
                id = "preview",
                name = "preview",
                ""
            ),
            Category(
                id = "lineups",
                name = "lineups",
                ""
            ),
            Category(
                id = "stats",
                name = "stats",
                ""
            )
        )
    ),
    /**
     * LIVE and POST hold the same four tabs in the same order, so stats stays at index 3 in both.
     */
    LIVE(
        mutableListOf(
            Category(
                id = "summary",
                name = "summary",
                ""
            ),
            Category(
                id = "feed",
                name = "feed",
                ""
            ),
            Category(
                id = "lineups",
                name = "lineups",
                ""
            ),
            Category(
                id = "stats",
                name = "stats",
                ""
            )
        )
    ),
    POST(
        mutableListOf(
            Category(
                id = "summary",
                name = "summary",
                ""
            ),
            Category(
                id = "feed",
                name = "feed",
                ""
            ),
            Category(
                id = "lineups",
                name = "lineups",
                ""
            ),
            Category(
                id = "stats",
                name = "stats",
                ""
            )
        )
    );
}
