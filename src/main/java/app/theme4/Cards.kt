/*
 * Groups the color sets for each card kind; each may be null.
 */
package app.theme4

data class Cards(
    val gallery: Gallery?,
    val match: MatchColors?,
    val news: NewsColors?,
    val player: PlayerColors?,
    val playerList: PlayerListColors?,
    val store: StoreColors?,
    val video: VideoColors?
)
