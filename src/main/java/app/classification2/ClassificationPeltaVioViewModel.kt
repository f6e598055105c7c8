/*
 * Loads one match's classification table into observable Compose state, with teamId read from
 * saved navigation arguments at construction. Nothing loads until a caller passes a Match to
 * getClassification.
 */
package app.classification2

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.classification.GetClassificationPeltaVioUseCase
import app.either.Either
import app.match.Match
import app.repositories.UiError
import kotlinx.coroutines.launch
import standing.ClassificationInfo

class ClassificationPeltaVioViewModel(private val getClassificationPeltaVioUseCase: GetClassificationPeltaVioUseCase,savedStateHandle: SavedStateHandle) :ViewModel(){

	val teamId: String
	val state = mutableStateOf(UiClassificationPeltaVio())
	init {
		val itemId = savedStateHandle.get<String?>("itemId")
		// A missing teamId becomes an empty string.
		teamId = savedStateHandle.get<String?>("teamId") ?: ""

	}

	fun getClassification(request:Match) {
		viewModelScope.launch {
			// Team ids are joined with a comma, e.g. home 12 and away 34 give "12,34".
			val teams = "${request.homeTeam.id},${request.awayTeam.id}"
			val gameweek = request.gameweek.id
			val edition = request.edition.id
			// The use case result replaces classificationPeltaVio whether it is a Left error or a
			// Right value.
			state.value = state.value.copy(
				loading = false,
				classificationPeltaVio = getClassificationPeltaVioUseCase(edition,teams, gameweek)
			)
		}
	}

	data class UiClassificationPeltaVio(
		val loading: Boolean = false,
		val classificationPeltaVio: Either<UiError, ClassificationInfo?> = Either.Right(null)
	)

}
