/*
 * Loads video highlights for the team whose id arrives under the "teamId" key of the saved state,
 * and exposes progress and result through a Compose state that SolbeBexDrawer reads. Loading runs
 * once from init: team metadata is fetched first, then the highlights use case is called with the
 * id of the first metadata entry. Errors from the metadata call pass through as Left, and a
 * missing entry or empty id yields an empty list.
 */
package solbebex

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.domain.usecases.GetMetadatasUseCase
import app.either.Either
import app.football.model.Video
import app.repositories.UiError

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SolbeBexViewModel @Inject constructor(
    private val getMetadatasUsecase: GetMetadatasUseCase,
    private val getVideosHighLightsUseCase: GetVideosHighlights,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * A missing argument becomes an empty id, which is still passed to the metadata lookup.
     */
    private val teamId: String = savedStateHandle.get<String>("teamId") ?: ""

    data class UiVideosHighLightsState(
        val loading: Boolean = false,
        val videosHighLights: Either<UiError, List<Video>?> = Either.Right(null)
    )

    /**
     * Every update replaces the whole state object, so loading and result always change together.
     */
    val uiState: MutableState<UiVideosHighLightsState> =
        mutableStateOf(UiVideosHighLightsState())

    init {
        viewModelScope.launch {
            uiState.value = UiVideosHighLightsState(loading = true)
            getMetadatasUsecase("football", "team", teamId).also {
                when (it) {
                    is Either.Left -> {
                        uiState.value = UiVideosHighLightsState(
                            loading = false,
                            videosHighLights = Either.Left(it.leftValue)
                        )
                    }

                    is Either.Right -> {
                        // Highlights are looked up by the id of the team's first metadata entry
                        val me = it.value.firstOrNull()
                        // An empty list here, unlike the initial Right(null), makes the drawer
                        // call onDismiss(false).
                        if (me == null || me.id == "")
                            uiState.value = UiVideosHighLightsState(
                                loading = false,
                                videosHighLights = Either.Right(emptyList())
                            )
                        else
                            uiState.value = UiVideosHighLightsState(
                                loading = false,
                                videosHighLights = getVideosHighLightsUseCase.getVideosHighlights(
                                    me.id
                                )
                            )

                    }
                }

            }
        }
    }
}
