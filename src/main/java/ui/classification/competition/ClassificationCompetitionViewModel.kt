/*
 * Holds classification UI state for each competition in a Compose-observable map keyed by
 * competition id.
 */
package ui.classification.competition

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.classification.GetClassificationCompetitionUseCase
import app.either.Either
import app.repositories.UiError
import standing.ClassificationInfo

internal class ClassificationCompetitionViewModel(
    val getClassificationCompetitionUseCase: GetClassificationCompetitionUseCase
) : ViewModel() {

    /**
     * GetCompetitionClassificationInfoLambda replaces the entry for its id, and readers recompose
     * on each write.
     */
    val uiStates = mutableStateMapOf<String, UiState>()

    /**
     * The defaults describe an idle state with no data: not loading, and a Right holding null.
     */
    data class UiState(
        val loading: Boolean = false,
        val classificationInfo: Either<UiError, ClassificationInfo?> = Either.Right(null),
    )
}
