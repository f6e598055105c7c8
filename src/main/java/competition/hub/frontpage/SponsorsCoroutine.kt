/*
 * Fills the view model's sponsors state from a Competition. When hasSponsors is false it stores
 * Right(emptyList()) and makes no request. Otherwise it passes the competition id and its sponsor
 * formats to the sponsors use case and stores the result, error or success, as is.
 */
package competition.hub.frontpage

import app.either.Either
import app.carousel.matches.Competition

class SponsorsCoroutine(
    private val sponsorsSource: Competition,
    private val viewModel: PeltaRelTabFrontPageViewModel
) {
    suspend fun load() {
        if (!sponsorsSource.hasSponsors) {
            viewModel.sponsorsState = PeltaRelTabFrontPageViewModel.UiSponsorsState(
                sponsors = Either.Right(emptyList())
            )
            return
        }
        val sponsors = viewModel.getSponsors.getPeltaRelSponsors(
            competitionId = sponsorsSource.id,
            formats = sponsorsSource.sponsors
        )
        viewModel.sponsorsState = PeltaRelTabFrontPageViewModel.UiSponsorsState(
            sponsors = sponsors
        )
    }
}
