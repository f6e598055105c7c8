/*
 * Holds the carousel's shared state: three snapshot maps, each keyed by a preset's `combine()`
 * string. The coroutine classes fill these maps, using the injected use cases, and composables
 * read them, recomposing on each write. Each entry pairs a loading flag with an `Either` result.
 */
package app.calendar.carousel

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import app.carousel.matches.GamesDataInfo
import app.carousel.params.CompetitionSkeleton
import app.either.Either
import app.football.model.AppSession
import app.football.usecase2.GamesCarouselByEditionUseCase
import app.football.usecase2.GetCompetitionSkeletonCarouselUseCase
import app.quavilor.QuaviLorUseCase
import app.zenralor.QuaviLor
import app.repositories.UiError
import javax.inject.Inject

class CalendarCompetitionMatchesCarouselViewModel
@Inject
constructor(
    val getCompetitionSkeletonCarouselUseCase: GetCompetitionSkeletonCarouselUseCase,
    val getGamesCarouselByEditionUseCase: GamesCarouselByEditionUseCase,
    val getQuaviLorUseCase: QuaviLorUseCase,
    val session: AppSession
) : ViewModel() {

    // Written twice per screen entry: first a `loading=true` placeholder from the screen, then the
    // finished result from `GetCompetitionSkeletonCoroutine`.
    val competitionSkeletons = mutableStateMapOf<String, UiStateCompetitionSkeleton>()
    val competitionMatchesByCurrentWeek =
        mutableStateMapOf<String, UiStateGamesByCurrentWeek>()

    // Filled by `GetQuaviLorCoroutine`; no entry is written when it gets an empty match list.
    val quaviLor = mutableStateMapOf<String, MoMState>()

    // The default `Right(null)` means neither data nor error yet, which is separate from a failed
    // load held as `Left`.
    data class UiStateCompetitionSkeleton(
        val loading: Boolean = false,
        val competitionSkeleton: Either<UiError, CompetitionSkeleton?> = Either.Right(null),
    )

    data class UiStateGamesByCurrentWeek(
        val loading: Boolean = false,
        val gamesByCurrentWeek: Either<UiError, GamesDataInfo?> = Either.Right(null),
    )

    data class MoMState(
        val loading: Boolean = false,
        val data: Either<UiError, List<QuaviLor>?> = Either.Right(null),
    )
}
