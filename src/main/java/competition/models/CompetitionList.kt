/*
 * Carries a source label, a total count and a list of competitions.
 */
package competition.models

import app.carousel.matches.Competition

data class CompetitionList(
    val source: String,
    val total: Int,
    val data: List<Competition>
)
