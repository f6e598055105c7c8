/*
 * Runs the current-edition use case for the given clubs and stores its Either result in
 * editionCurrentState.
 */
package app.clubs

import app.carousel.state.MetadataCollection

suspend fun ClubsViewModel.getClubsInfo(clubs: List<MetadataCollection>) {
    val clubsEdition = getCompetitionEditionsCurrentUseCase (clubs)
    editionCurrentState.value = ClubsViewModel.UiStateEditionCurrent(clubsEdition)
}
