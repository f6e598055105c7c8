package app.ads.usecase

import app.ads.AdDataTotal
import app.either.Either
import app.either.exhaustive
import app.logging.AppLogger
import app.mappers.AdDataMapper
import app.navigation4.logMessage
import app.repositories.AdsRepository
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import kotlin.coroutines.cancellation.CancellationException

class GetAdDataUseCase(val repository: AdsRepository) {
    suspend fun fetchAdData(page : String, country : String) : Either<UiError, AdDataTotal> {
        // Any Throwable other than cancellation, from the fetch or the mapping, is reported and
        // becomes a Left, so callers never see it thrown; cancellation propagates.
        val result: Either<UiError, AdDataTotal> = try  {
            Either.Right(AdDataMapper.map(repository.getAdData(page, country)))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            AppLogger.report(e)
            Either.Left(e.toUiError())
        }
        // Only a Left is logged; the result is returned unchanged either way.
        when (result) {
            is Either.Right -> result.value
            is Either.Left -> logMessage(messageOf(result.leftValue))
        }.exhaustive
        return result
    }
}
