/*
 * Runs HeroViewModel's getHero for a default preset and reads the hero state stored under
 * combine(preset). One test checks the kinds of the carousel's items in order, then the fields of
 * its call-to-action and game items. The other clears the server's hero store first and expects
 * the empty-hero message as the error.
 */
package app.hero

import androidx.lifecycle.viewModelScope
import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.hero2.HeroGalleryItem
import app.hero2.HeroNewsItem
import app.hero2.HeroVideoItem
import app.hero3.HeroCtaItem
import app.hero3.HeroFootballGameItem
import app.messages.EmptyMessage
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.idleUntil
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 14: the hero module loads its carousel items through the graph's HeroViewModel. */
@RunWith(RobolectricTestRunner::class)
class HeroTest {

    private fun load(): HeroViewModel.HeroUiState {
        val viewModel = graphViewModel(HeroViewModel::class.java)
        val preset = Preset.Factory().create()
        // getHero suspends, so it is launched in the view model's own scope; idleUntil then runs
        // the looper until this key's state is no longer loading.
        viewModel.viewModelScope.launch { viewModel.getHero(preset) }
        idleUntil { viewModel.heroStates[combine(preset)]?.loading == false }
        return viewModel.heroStates.getValue(combine(preset))
    }

    @Test
    fun theCarouselArrivesWithAnItemOfEachKind() {
        withStandInServer {
            // The list must hold exactly these five kinds in this order, because the casts of
            // items 3 and 4 below rely on it.
            val items = (load().hero as Either.Right).value!!
            assertEquals(
                listOf(HeroNewsItem::class, HeroVideoItem::class, HeroGalleryItem::class, HeroCtaItem::class,
                    HeroFootballGameItem::class),
                items.map { it::class })
            val cta = (items[3] as HeroCtaItem).cta
            assertEquals("https://tickets.example/season", cta.url)
            assertEquals("Renew", cta.button)
            assertEquals("g3", (items[4] as HeroFootballGameItem).footballGame.id)
        }
    }

    @Test
    fun aHeroWithoutItemsEndsAsTheEmptyHeroError() {
        // prepare runs before the test body, so clearing the hero entries leaves getHero no items.
        withStandInServer(prepare = { it.store.all("hero").clear() }) {
            val error = (load().hero as Either.Left).leftValue
            assertEquals(EmptyMessage.HERO.getMessage(), error.message)
        }
    }
}
