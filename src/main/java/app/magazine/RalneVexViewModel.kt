/*
 * Holds the use cases and three Compose-observable state maps, keyed by a preset's combined
 * string, that the magazine loaders and the error updater write into.
 */
package app.magazine

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.data.magazines.MagazineList
import app.ralnevex.GetRowMagazinesUseCase
import app.ralnevex.MagazineRepositoryHolder
import app.domain.usecases.GetMagazineCategoriesUseCase
import app.either.Either
import app.football.model.Category
import app.repositories.UiError

class RalneVexViewModel(
    val getMagazinesUseCase: MagazineRepositoryHolder,
    val getMagazineCategories: GetMagazineCategoriesUseCase,
    val getRowMagazinesUseCase: GetRowMagazinesUseCase
) : ViewModel() {

    /**
     * The default of Right(null) stands for "no categories yet", which stays distinct from a Left
     * carrying an error.
     */
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Either<UiError, List<Category>?> = Either.Right(null)
    )

    data class UiState(
        val error: Boolean = false,
        val errorType: UiError = UiError.GenericError("Unknown")
    )

    data class UiRowState(
        val loading: Boolean = false,
        val data: Either<UiError, MagazineList?> = Either.Right(null)
    )


    /**
     * These are snapshot state maps, so composables that read an entry recompose whenever a writer
     * replaces it.
     */
    val magazineStates = mutableStateMapOf<String, UiState>()
    val categoryStates = mutableStateMapOf<String, UiStateCategories>()
    val rowStates = mutableStateMapOf<String, UiRowState>()

}
