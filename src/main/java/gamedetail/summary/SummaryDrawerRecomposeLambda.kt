/*
 * Composable wrapper that renders a match's events through showEvents.
 */
package gamedetail.summary

import androidx.compose.runtime.Composable
import app.match.Match
import events2.EventsMatch

@Composable
fun SummaryDrawerRecomposeLambda(match: EventsMatch, summary: Match) {
    showEvents(match, summary)
}
