package app.hero

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.hero.HeroViewModel.HeroUiState
import app.ui.utils.assignCampaign
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun HeroViewModel.getHero(scope: CoroutineScope, adsPreset: Preset) {
    // Replaces any earlier result for this preset, so the UI shows loading while fetching.
    heroStates[combine(adsPreset)] = HeroUiState(
        loading = true,
    )

    val result = heroConfigUseCase.fetchHeroConfig()

    when (result) {
        is Either.Right -> {
            val items = result.value
            // A null item list skips campaign assignment but is still published.
            items?.let {
                // Assign the campaign in a child coroutine and wait for it before publishing the result
                val job = scope.launch {
                    assignCampaign(campaignUseCase, session, this, items)
                }
                job.join()
            }
        }

        is Either.Left -> {

        }
    }

    // Left results are published unchanged, ending the loading state either way.
    heroStates[combine(adsPreset)] = HeroUiState(
        loading = false,
        hero = result,
    )
}

/** The hero's own load, run in the scope of the effect that asks for it. */
suspend fun HeroViewModel.getHero(adsPreset: Preset) = coroutineScope { getHero(this, adsPreset) }
