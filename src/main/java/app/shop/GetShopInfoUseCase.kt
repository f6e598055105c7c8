package app.shop

import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import mappers.toShopList
import mapping.toPresetDto
import messages.logMessage
import model2.ItemList
import repositories.ShopRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetShopInfoUseCase(
    private val shopRepository: ShopRepository
) {
    suspend operator fun invoke(
        shopPreset: Preset,
        selectedCategory: String,
        selectedPrice: String,
        selectedOrder: String
    ): Either<UiError, ItemList?> {
        // Any Throwable thrown while mapping the preset, fetching articles or building the list is
        // logged and returned as a Left rather than propagated.
        val result: Either<UiError, ItemList?> =
            try {
                val preset = toPresetDto(shopPreset)
                val response = shopRepository.getArticles(preset, true)
                // The selected category, price and order are applied while turning the response
                // into the item list.
                val shopItems = response.toShopList(selectedCategory, selectedPrice, selectedOrder)
                Either.Right(shopItems)
            } catch (e: Throwable) {
                AppLogger.d(e)
                Either.Left(e.toUiError())
            }
        // Failures are logged; the result is returned unchanged either way
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> result.value.messageOf().logMessage()
        }.exhaustive
        return result
    }
}
