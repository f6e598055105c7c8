package rugby.peltavio

import com.weldaria.maker.common.R

/**
 * The tabs of the rugby match content in each phase of the match, in order: the tab id the pagers
 * switch on and the string resource of its title.
 */
enum class RugbyTabType(val tabs: List<Pair<String, Int>>) {
    PREVIEW(
        listOf(
            "preview" to R.string.preview,
            "lineups" to R.string.lineups,
            "stats" to R.string.stats,
            "headToHead" to R.string.rugby_head_to_head,
        )
    ),
    LIVE(
        listOf(
            "summary" to R.string.summary,
            "lineups" to R.string.lineups,
            "stats" to R.string.stats,
            "headToHead" to R.string.rugby_head_to_head,
        )
    ),
    POST(
        listOf(
            "summary" to R.string.summary,
            "lineups" to R.string.lineups,
            "stats" to R.string.stats,
            "headToHead" to R.string.rugby_head_to_head,
        )
    )
}
