/*
 * Loads magazine categories, maps them to Category models and puts a localized all-categories
 * entry first, returning them in Right. Any Throwable is logged and becomes a UiError in Left.
 */
package app.domain.usecases

import android.content.Context
import app.either.Either
import app.either.exhaustive
import app.football.model.Category
import app.mapper.DtoMappers.toCategories
import app.navigation4.logMessage
import app.repositories.CategoryRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.common.R
import app.logging.AppLogger

class GetMagazineCategoriesUseCase(private val repository: CategoryRepository) {
    suspend operator fun invoke(context: Context): Either<UiError, List<Category>> {
        return try {
            // The value from toMutableList must support add, because the default entry is inserted at
            // index 0 below.
            val categories = repository.getMagazineCategories(true).toCategories().toMutableList()
            // An empty result stays empty, so the all-categories entry appears only when at least
            // one real category exists; for example, 3 fetched categories give 4 returned.
            if (categories.size > 0) {
                val title: String = context.getString(R.string.filter_all_categories)
                val defaultAll = Category(
                    name = title,
                    id = "",
                    slug = "",
                )
                categories.add(0, defaultAll)
            }

            Either.Right(categories)
        } catch (error: Throwable) {
            AppLogger.e(error)
            Either.Left(error.toUiError())
        }.apply {
            // apply returns the same Either unchanged, and for a Left it also logs the error
            // message.
            when (this) {
                is Either.Right -> value
                is Either.Left -> logMessage(leftValue.messageOf())
            }.exhaustive
        }
    }

}
