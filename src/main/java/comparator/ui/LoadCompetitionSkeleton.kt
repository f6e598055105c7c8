/*
 * Loads the competition skeleton for the view model's selected tab and stores it in the view
 * model's state, turning loading off on success and on failure alike.
 */
package comparator.ui

import app.either.Either

internal class LoadCompetitionSkeleton(
    private val viewModel: ComparatorPageViewModel
) {
    // Prefers the tab's competition master, falling back to the tab id
    internal suspend fun invoke() {
        // With no selected tab both lookups yield null, so an empty name is passed to the use
        // case.
        val competitionName = viewModel.selectedTabVal
            ?.competitionMaster
            ?.takeIf { it.isNotEmpty() }
            ?: viewModel.selectedTabVal?.id.orEmpty()
        when (val result = viewModel.competitionSkeletonUseCase(competitionName)) {
            is Either.Right -> {
                viewModel.setLoading(false)
                // A skeleton whose edition id is empty is stored as null, the same as a failed
                // load, so observers see no skeleton.
                viewModel.competitionSkeleton.value = result.value
                    .takeIf { it.edition.id.isNotEmpty() }
            }

            is Either.Left -> {
                viewModel.setLoading(false)
                viewModel.competitionSkeleton.value = null
            }
        }
    }
}
