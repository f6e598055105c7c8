/*
 * Holds the state of the player detail page. It reads its navigation arguments and starts loading
 * the player as soon as it is constructed. The result is exposed through Compose MutableState
 * holders that the screen reads, and the companion builds the Stats and Bio tab categories from
 * localised strings.
 */
package app.player.detail

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.either.Either
import app.football.model.AppSession
import app.football.model.Category
import app.football.model.Language
import app.repositories.UiError
import app.usecase.detailplayer.DetailPlayerUseCaseStability
import app.usecase.detailplayer.GetDetailPlayerUseCase
import com.weldaria.maker.common.R
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import player.DetailPlayer

@HiltViewModel
class PlayerDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    val session: AppSession,
    val getDetailPlayerUseCase: GetDetailPlayerUseCase,
    getStatsPlayerUseCase: DetailPlayerUseCaseStability,
    val language: Language
) : ViewModel() {

    /**
     * A missing playerId becomes an empty string, and a missing variant becomes the literal
     * "variant".
     */
    val playerId: String = savedStateHandle["playerId"] ?: ""
    val source: String? = savedStateHandle["source"]
    val variant: String = savedStateHandle["variant"] ?: "variant"

    /**
     * This stays null when the argument is absent, and a stored value of another type makes this
     * cast throw during construction.
     */
    val isListPlayers = savedStateHandle["isListPlayers"] as Boolean?

    val uiStateDetailPlayer: MutableState<UiStateDetailPlayer> = mutableStateOf(UiStateDetailPlayer())
    val uiStateStatsPlayer: MutableState<UiStateStatsPlayer> = mutableStateOf(UiStateStatsPlayer())

    companion object {

        // Each tab uses its localised label as both id and name, with an empty slug, so the ids
        // change with the app language.
        fun createTabs(context : Context) : ArrayList<Category> {
            return arrayListOf(
            Category(
                id = context.getString(R.string.stats),
                name = context.getString(R.string.stats),
                slug = ""
            ),
            Category(
                id = context.getString(R.string.bio),
                name = context.getString(R.string.bio),
                slug = ""
            ),
        )}

        // This has the same shape as createTabs but holds only the Bio tab.
        fun createBioTabs(context : Context) : List<Category> {
            return listOf(
            Category(
                id = context.getString(R.string.bio),
                name = context.getString(R.string.bio),
                slug = ""
            ),
        )}

    }





    init {

        // This runs once per ViewModel instance. Loading is set first so the screen shows its
        // progress bar, and then the result, either data or a UiError, replaces the whole state
        // with loading cleared.
        viewModelScope.launch {
            uiStateDetailPlayer.value = UiStateDetailPlayer(loading = true)
            val result = getDetailPlayerUseCase.invoke(playerId)
            uiStateDetailPlayer.value = UiStateDetailPlayer(loading = false, detailPlayer = result)

        }
    }


    /**
     * Right(null) is what the screen sees before the init coroutine stores a result.
     */
    data class UiStateDetailPlayer(
        val loading: Boolean = false,
        val detailPlayer: Either<UiError,  DetailPlayer?> = Either.Right(null)
    )

    data class UiStateStatsPlayer(
        val loading: Boolean = false,
        val statsPlayer: Either<UiError,  Any?> = Either.Right(null)
    )
}
