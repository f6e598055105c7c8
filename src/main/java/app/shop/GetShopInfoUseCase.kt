package app.shop

import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mappers.DtoMappers.toShopList
import app.mapper4.MappingUtils.toPresetDto
import app.navigation4.logMessage
import model2.ItemList
import app.repositories.ShopArticlesRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlin.coroutines.cancellation.CancellationException

class GetShopInfoUseCase(
    private val shopRepository: ShopArticlesRepository
) {
    suspend operator fun invoke(
        shopPreset: Preset,
        isoCode: String,
        language: String,
        currency: String
    ): Either<UiError, ItemList?> {
        // Any Throwable other than cancellation thrown while mapping the preset, fetching articles or
        // building the list is logged and returned as a Left rather than propagated.
        val result: Either<UiError, ItemList?> =
            try {
                val preset = toPresetDto(shopPreset)
                val response = shopRepository.getArticles(preset, true)
                // The prices are formatted for the country, language and currency while turning the
                // response into the item list.
                val shopItems = response.toShopList(isoCode, language, currency)
                Either.Right(shopItems)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                AppLogger.d(e)
                Either.Left(e.toUiError())
            }
        // Failures are logged; the result is returned unchanged either way
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(result.leftValue.messageOf())
        }.exhaustive
        return result
    }
}
