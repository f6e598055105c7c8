package domain

import app.either.Either
import app.logging.AppLogger
import app.mapping6.toItems
import app.mapping7.DtoMapper
import app.repositories.ConfigRepository
import app.repositories.UiError
import app.repositories.toUiError
import kotlin.coroutines.cancellation.CancellationException
import ui.navigation.NavBarScreenItem

/**
 * The bottom bar's items: the backend menu mapped to nav-bar items, each with the route it opens.
 */
class GetNavigationUseCase(
    private val repository: ConfigRepository
) {
    suspend operator fun invoke(): Either<UiError, List<NavBarScreenItem>> =
        try {
            val items = DtoMapper.mapNavBarConfigs(repository.getNavBarConfig()) ?: arrayListOf()
            Either.Right(items.toItems())
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            AppLogger.e(t)
            Either.Left(t.toUiError())
        }
}
