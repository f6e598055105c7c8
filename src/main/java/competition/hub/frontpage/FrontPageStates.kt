/*
 * Type aliases and extension setters let callers outside the view model set each front-page
 * section's state, each setter passing its state on unchanged.
 */
package competition.hub.frontpage

// The names the front-page drawer gives the view model's section states and their setters.
typealias NewsState = PeltaRelTabFrontPageViewModel.UiNewsState
typealias LatestVideosState = PeltaRelTabFrontPageViewModel.UiLatestVideosState
typealias ClassificationState = PeltaRelTabFrontPageViewModel.UiClassificationState
typealias GamesByCurrentWeekState = PeltaRelTabFrontPageViewModel.UiGamesByCurrentWeekState
typealias SponsorsState = PeltaRelTabFrontPageViewModel.UiSponsorsState

fun PeltaRelTabFrontPageViewModel.setNewsState(state: NewsState) = updateNewsState(state)

fun PeltaRelTabFrontPageViewModel.setLatestVideosState(state: LatestVideosState) = updateLatestVideosState(state)

fun PeltaRelTabFrontPageViewModel.setClassificationState(state: ClassificationState) = updateClassificationState(state)

fun PeltaRelTabFrontPageViewModel.setGamesByCurrentWeekState(state: GamesByCurrentWeekState) =
    updateGamesByCurrentWeekState(state)

/**
 * Sponsors is the one section whose setter calls no update method: the state is written straight
 * into the view model's sponsorsState property.
 */
fun PeltaRelTabFrontPageViewModel.setSponsorsState(state: SponsorsState) {
    sponsorsState = state
}
