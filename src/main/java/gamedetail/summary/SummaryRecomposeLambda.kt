/*
 * Composable wrapper that hands events and match to summaryDetail.
 */
package gamedetail.summary

import androidx.compose.runtime.Composable
import app.match.Match
import events2.EventsMatch

@Composable
fun SummaryRecomposeLambda(detail: Match, it: EventsMatch) {
    summaryDetail(it, detail)
}
