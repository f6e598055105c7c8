/*
 * Holds shop info UI states per key for a screen; GetArticlesCoroutine reads and writes them.
 */
package shop.ui

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.either.Either
import app.football.model.Language
import app.repositories.UiError
import app.shop.GetShopInfoUseCase
import app.football.model.AppSession
import model2.ItemList

class ShopInfoViewModel(
    val repository: GetShopInfoUseCase,
    val appSession: AppSession,
    val language: Language,
) : ViewModel() {

    /**
     * The map is Compose-observable, so composables reading an entry recompose whenever an entry
     * is replaced.
     */
    val uiStates = mutableStateMapOf<String, UiState>()

    /**
     * The defaults mean not loading, with a Right(null) result and no item list yet.
     */
    data class UiState(
        val loading: Boolean = false,
        val shopInfo: Either<UiError, ItemList?> = Either.Right(null),
    )
}
