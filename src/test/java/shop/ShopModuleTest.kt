/*
 * load() builds a Preset with no category, the given article ids and a limit of 4, then runs
 * GetArticlesCoroutine to completion under runBlocking. It then reads the UiState stored under the
 * key preset.combine(). Known ids give listed articles, and an unknown id gives a Left carrying
 * the store's empty message.
 */
package shop

import app.carousel.cache.combine
import app.carousel.state.Preset
import app.either.Either
import app.messages.EmptyMessage
import com.weldaria.maker.core.graphViewModel
import com.weldaria.maker.core.withStandInServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import shop.ui.GetArticlesCoroutine
import shop.ui.ShopInfoViewModel

/** Job 16: the store module loads its articles through the graph's ShopInfoViewModel, prices formatted. */
@RunWith(RobolectricTestRunner::class)
class ShopModuleTest {

    private fun load(articleIds: List<String>): ShopInfoViewModel.UiState {
        val viewModel = graphViewModel(ShopInfoViewModel::class.java)
        val preset = Preset.Factory().create().copy(category = null, categoryList = articleIds, limit = 4)
        runBlocking { GetArticlesCoroutine(viewModel, preset)() }
        // The same preset is used both to load and to build the key. getValue throws if no state
        // was stored under it.
        return viewModel.uiStates.getValue(preset.combine())
    }

    @Test
    fun theModulesArticlesAreListedWithTheirPrices() {
        withStandInServer {
            val items = (load(listOf("ar1", "ar2")).shopInfo as Either.Right).value!!.items
            // LanguageItem keeps the article's name in code, its url in name and its price in iconUrl.
            assertEquals(2, items.size)
            // The article is found by the url that name holds.
            assertEquals("Home shirt 25/26", items.first { it.name == "https://shop.example/home-shirt" }.code)
            assertEquals(true, items.all { it.iconUrl.isNotEmpty() })
        }
    }

    @Test
    fun anUnknownArticleLeavesTheStoreEmpty() {
        withStandInServer {
            val state = load(listOf("no-such-article"))
            // The Left's message must equal EmptyMessage.STORE's message.
            assertEquals(EmptyMessage.STORE.getMessage(), (state.shopInfo as Either.Left).leftValue.message)
        }
    }
}
