/*
 * Holds Compose state for an all-players screen: one state for the category tabs and one squad
 * state per preset. getSquad starts a coroutine that marks the preset's entry as loading, calls
 * the use case and stores its result under the same key. getCategories builds three fixed
 * categories and labels the first by the gender of the first metadata entry. partitionByRole
 * splits a squad into three lists in the same order as those categories.
 */
package ui.allplayers

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.either.Either
import app.football.model.Category
import app.football.players.PersonType
import app.football.players.Squad
import app.football.usecase.GetSquadInfoByCategoryUseCase
import app.mapping2.Gender
import app.repositories.UiError
import com.weldaria.maker.common.R
import kotlinx.coroutines.launch

class AllPlayersViewModel(
    val getSquadInfoByCategoryUseCase: GetSquadInfoByCategoryUseCase,
) : ViewModel() {

    /**
     * Starts as not loading with Right(null), and stays so until getCategories has run.
     */
    val categoriesState: MutableState<UiStateCategories> = mutableStateOf(UiStateCategories())

    /**
     * Keyed by preset.combine(), so each new request for the same preset overwrites that preset's
     * entry.
     */
    val squadStates: SnapshotStateMap<String, UiStateSquad> = mutableStateMapOf()

    val loadingState = mutableStateOf(true)
    val refreshingState = mutableStateOf(false)

    fun isLoading() = loadingState.value

    fun getSquad(
        metadata: MetadataCollection?,
        preset: Preset,
        filter: String
    ) {
        viewModelScope.launch {
            // Replacing the entry first means any earlier result for this preset is dropped while
            // the fetch runs.
            squadStates[preset.combine()] = UiStateSquad(loading = true)
            val squad = getSquadInfoByCategoryUseCase(metadata, preset, filter)
            // Stores either the use case's error (Left) or its squad (Right) under the same
            // combined key.
            squadStates[preset.combine()] = UiStateSquad(
                loading = false,
                squad = squad
            )
        }
    }

    fun getCategories(
        squads: List<MetadataCollection>,
        context: Context
    ) {
        viewModelScope.launch {
            categoriesState.value = UiStateCategories(loading = true)
            // Only the first entry is read; an empty list or a missing gender gives null and falls
            // to the else branch.
            val gender = squads.firstOrNull()?.extra?.gender?.lowercase()

            val categories = listOf(
                when (gender) {
                    // Male and any unrecognised gender share the generic players label; only
                    // female gets its own.
                    Gender.MALE.key -> Category(id = "0", name = context.resources.getString(R.string.players), slug = "")
                    Gender.FEMALE.key -> Category(id = "0", name = context.resources.getString(R.string.players_female), slug = "")
                    else -> Category(id = "0", name = context.resources.getString(R.string.players), slug = "")
                },
                Category(id = "1", name = context.resources.getString(R.string.coaching_staff), slug = ""),
                Category(id = "2", name = context.resources.getString(R.string.medical_staff) , slug = "")
            )
            categoriesState.value = UiStateCategories(
                loading = false,
                categories = Either.Right(categories),
            )
        }
    }

    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Either<UiError, List<Category>?> = Either.Right(null),
    )

    data class UiStateSquad(
        val loading: Boolean = false,
        val squad: Either<UiError, Squad?> = Either.Right(null),
    )

    companion object {
        /**
         * List index i holds the people for category id i (0 players, 1 coaching staff, 2 medical
         * staff); people of any other type appear in none of the lists.
         */
        fun partitionByRole(squad: Squad) = listOf(
            squad.data.filter { it.playerType == PersonType.PLAYER },
            squad.data.filter { it.playerType == PersonType.COACHING_STAFF },
            squad.data.filter { it.playerType == PersonType.MEDICAL_STAFF }
        )
    }
}
