/*
 * Holds the hero use cases, session and Compose-observable state, whose public fields outside
 * functions and setter classes read and write directly.
 */
package app.hero

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.carousel.matches.Ticketing
import app.either.Either
import app.football.model.AppSession
import app.hero.usecase.GetHeroConfigUseCase
import app.hero2.HeroItem
import app.repositories.UiError
import campaign.usecase.GetCampaignUseCase

class HeroViewModel(
    val heroConfigUseCase: GetHeroConfigUseCase,
    val campaignUseCase: GetCampaignUseCase,
    val session: AppSession
) : ViewModel() {

    /**
     * Compose tracks each key, so changing one entry recomposes only its readers.
     */
    val heroStates = mutableStateMapOf<String, HeroUiState>()
    val heroState = mutableStateOf<Ticketing?>(null)
    val loadingState = mutableStateOf(false)

    /**
     * By default an entry is not loading, and its result is Right holding null.
     */
    data class HeroUiState(
        val loading: Boolean = false,
        val hero: Either<UiError, List<HeroItem>?> = Either.Right(null),
    )

}
