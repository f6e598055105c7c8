/*
 * Builds the category list for a carousel preset. Scouting callers get the mapped repository
 * categories as they are. Other callers also get the entry added by
 * DtoMappers.addAllCategoryOption, and an empty preset skips the repository call entirely. Any
 * thrown error is logged and returned as a Left UiError, and its message is logged too.
 */
package app.domain.usecases

import android.content.Context
import app.carousel.state.Preset
import app.either.Either
import app.either.exhaustive
import app.football.model.Category
import app.logging.AppLogger
import app.mapper.DtoMappers
import app.mapper4.MappingUtils
import app.navigation4.logMessage
import app.repositories.CategoryRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError

class GetTabsCategoriesUseCase(
    private val repository: CategoryRepository
) {
    suspend operator fun invoke(
        preset: Preset,
        resources: Context,
        fromScoutingTeams: Boolean
    ): Either<UiError, List<Category>> {
        val result: Either<UiError, List<Category>> = try {
            Either.Right(
                if (fromScoutingTeams) {
                    val presetDto = MappingUtils.toPresetDto(preset)
                    DtoMappers.toCategoryList(repository.getCategories(presetDto))
                        .toMutableList()
                } else {
                    // With no categories in the preset there is nothing to request, so the list
                    // holds only what addAllCategoryOption puts into an empty list.
                    if (preset.categoryList.isEmpty()) {
                        val categories = mutableListOf<Category>()
                        DtoMappers.addAllCategoryOption(resources, categories)
                        categories
                    } else {
                        val presetDto = MappingUtils.toPresetDto(preset)
                        // The mapped list is copied into a mutable list so that
                        // addAllCategoryOption receives a list it can add to.
                        val categoryList = DtoMappers.toCategoryList(repository.getCategories(presetDto))
                            .toMutableList()
                        DtoMappers.addAllCategoryOption(resources, categoryList)
                        categoryList
                    }
                }
            )
        } catch (e: Throwable) {
            AppLogger.error(e)
            Either.Left(e.toUiError())
        }
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
