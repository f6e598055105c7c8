/*
 * Holds per-team UI state for classifications and current editions in two snapshot maps keyed by
 * team id, so composables reading an entry recompose when it changes. The use cases are public so
 * that a separate runner can call them and fill the maps.
 */
package ui.classification

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import app.classification.GetClassificationUseCase
import app.classification.GetEditionsCurrentUseCase
import app.either.Either
import app.repositories.UiError
import app.team.TeamEdition
import standing.ClassificationInfo

class ClassificationViewModel(
    val getClassificationUseCase: GetClassificationUseCase,
    val getEditionsCurrentUseCase: GetEditionsCurrentUseCase,
) : ViewModel() {
    /**
     * The default means no data rather than an error: a Right holding null, distinct from a Left.
     */
    data class UiState(
        val loading: Boolean = false,
        val classificationInfo: Either<UiError, ClassificationInfo?> = Either.Right(null)
    )

    data class UiStateEditionCurrent(
        val loading: Boolean = false,
        val teamEdition: Either<UiError, TeamEdition?> = Either.Right(null)
    )


    val classificationStates: SnapshotStateMap<String, UiState> = mutableStateMapOf()
    val teamEditionStates: SnapshotStateMap<String, UiStateEditionCurrent> = mutableStateMapOf()

}
