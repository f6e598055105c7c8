/*
 * Groups four typed search result sections, each a SearchItemList carrying a total and its
 * entries.
 */
package search

import app.match.ui.MatchItem
import lineup.LineupBase
import model.RadioStream
import prediction.detail.PredictionDetail

data class Search(
    val news: SearchItemList<MatchItem>,

    val galleries: SearchItemList<LineupBase>,

    val players: SearchItemList<RadioStream>,

    val videos: SearchItemList<PredictionDetail>,
)
