/*
 * Holds the Compose-observable state for the rugby squad screen: a categories state, squad states
 * keyed by preset, a global loading flag and a tabs flag that the screen sets. getCategories
 * builds three fixed categories locally from string resources. loadSquad calls the squad use case
 * and stores its Either result under the preset's combined key.
 */
package io.squad

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.MetadataCollection
import app.carousel.state.Preset
import app.effects.ModuleViewModel
import app.either.Either
import app.football.model.Category
import app.mapping2.Gender
import app.repositories.UiError
import app.rugby.RugbySquad
import app.rugby.squad.RugbySquadInfoByCategoryUseCase
import com.weldaria.maker.common.R
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
internal class RugbyListPlayersViewModel @Inject constructor(
   val getSquadInfoByCategoryUseCase: RugbySquadInfoByCategoryUseCase
) : ModuleViewModel() {

    /**
     * The default Right(null) means no data yet, which the screen treats as nothing to show rather
     * than as an error.
     */
    data class UiStateCategories(
        val loading: Boolean = false,
        val categories: Either<UiError, List<Category>?> = Either.Right(null)
    )

    data class UiStateSquad(
        val loading: Boolean = false,
        val squad: Either<UiError, RugbySquad?> = Either.Right(null)
    )

    val categoriesState: MutableState<UiStateCategories> = mutableStateOf(UiStateCategories())
    /**
     * One entry per preset.combine() key, so several presets can hold separate squad results at
     * once.
     */
    val squadStates = mutableStateMapOf<String, UiStateSquad>()
    val isLoading = mutableStateOf(true)
    val hasSquadTabs = mutableStateOf(false)

    fun getCategories(
        context: Context,
        metadataCollections: List<MetadataCollection>
    ) {
        viewModelScope.launch {
            // Resets to loading with the default Right(null) before the categories are built.
            categoriesState.value = UiStateCategories(loading = true)
            // The keys are matched to the names below by index: "0" gets the players label, "1"
            // coaching staff and "2" medical staff.
            val categoryKeys = listOf("0", "1", "2")
            val categoryNames = mutableListOf<String>()
            val metadata = metadataCollections.firstOrNull()
            // The gender is lower-cased with Locale.ROOT before matching. Only the female key
            // selects the female players string; any other value, a missing gender or missing
            // metadata falls back to the default players string.
            val players = when (metadata?.extra?.gender?.lowercase(Locale.ROOT)) {
                Gender.MALE.key -> context.getString(R.string.players)
                Gender.FEMALE.key -> context.getString(R.string.players_female)
                else -> context.getString(R.string.players)
            }
            categoryNames.add(players)
            categoryNames.add(context.getString(R.string.coaching_staff))
            categoryNames.add(context.getString(R.string.medical_staff))
            val categories = categoryKeys.mapIndexed { index, key ->
                Category(
                    id = key,
                    name = categoryNames[index],
                    slug = ""
                )
            }
            categoriesState.value = categoriesState.value.copy(
                loading = false,
                categories = Either.Right(categories)
            )
        }
    }

    fun loadSquad(
        preset: Preset,
        metadataCollection: MetadataCollection?,
        teamId: String
    ) {
        viewModelScope.launch {
            val key = preset.combine()
            // Marks this preset as loading with an empty Right(null) squad while the use case
            // runs.
            squadStates[key] = UiStateSquad(loading = true)
            val squad = getSquadInfoByCategoryUseCase(metadataCollection, teamId)
            squadStates[key] = UiStateSquad(squad = squad)
            // This flag is shared by all presets, so any finished load clears it. Nothing here
            // sets it back to true.
            isLoading.value = false
        }
    }
}
