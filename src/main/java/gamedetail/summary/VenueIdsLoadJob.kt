/*
 * Fills the title and subtitle maps for a match from its venue area id and venue name. When either
 * value is blank, it looks the venue up in the venue list to fill the gaps. For the subtitle, it
 * falls back to the match's own venue name.
 */
package gamedetail.summary

import app.either.Either
import app.match.Match

suspend fun VenueIdsLoadJob(match: Match, viewModel: SummaryViewModel) {
    viewModel.titles.put(match.id, match.venueAreaId)
    viewModel.subtitles.put(match.id, match.venueName)

    // The venue list is only requested when the id is blank, or the name is blank and the match has a venue id
    if (viewModel.titles[match.id]?.isEmpty() == true ||
        (viewModel.subtitles[match.id]?.isEmpty() == true && match.venue.id.isNotEmpty())
    ) {
        when (val venues = viewModel.getVenuesListUseCase.invoke()) {
            is Either.Left -> {
                if (viewModel.subtitles[match.id]?.isEmpty() == true) {
                    viewModel.subtitles.put(match.id, match.venue.name)
                }
            }

            is Either.Right -> {
                // A venue matches when its non-empty linked id equals the match's venue id. Only
                // blank entries are overwritten, so values taken from the match win.
                val venue =
                    venues.value.find { it.linkedVenueId.isNotEmpty() && it.linkedVenueId == match.venue.id }
                if (venue != null) {
                    // Any element found above also satisfies this looser predicate, so the result
                    // is non-null here.
                    val someVenue = venues.value.find { it.linkedVenueId == match.venue.id }!!
                    if (viewModel.titles[match.id]?.isEmpty() == true) {
                        viewModel.titles.put(match.id, someVenue.id)
                    }
                    if (viewModel.subtitles[match.id]?.isEmpty() == true) {
                        viewModel.subtitles.put(match.id, someVenue.name)
                    }
                } else {
                    if (viewModel.subtitles[match.id]?.isEmpty() == true) {
                        viewModel.subtitles.put(match.id, match.venue.name)
                    }
                }
            }
        }
    } else if (viewModel.subtitles[match.id]?.isEmpty() == true) {
        viewModel.subtitles.put(match.id, match.venue.name)
    }
}
