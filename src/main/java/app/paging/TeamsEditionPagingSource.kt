/*
 * Fetches one page of team-edition records for a single edition from the football API. The request
 * goes to the client path or the master path, depending on source. The response runs through
 * runCatching into an Either. A success gives the page's data, and a failure is logged, turned
 * into a UiError, passed to onError, and replaced by an empty page.
 */
package app.paging

import app.config2.AccessMode
import app.either.Either
import app.either.exhaustive
import app.paging2.IndexedPagingSource
import app.repositories.UiError
import app.repositories.messageOf
import app.repositories.toUiError
import com.weldaria.maker.repositories.remote.api.MsFootballApi
import com.weldaria.maker.repositories.remote.dto.teams.TeamEditionDto
import kotlin.coroutines.cancellation.CancellationException
import retrofit2.HttpException
import timber.log.Timber

class TeamsEditionPagingSource(
    private val pageSize: Int,
    private val source: String,
    private val editionId: String,
    private val subscriptionKey: String,
    private val msFootballApi: MsFootballApi,
    private val onError: (UiError) -> Unit
) : IndexedPagingSource<TeamEditionDto>() {

    override suspend fun fetchPage(page: Int): List<TeamEditionDto> {
        val res = runCatching {
            // Only a source equal to AccessMode.CLIENT.type after lowercasing picks the client
            // path; every other value picks the master path.
            val path = if (source.lowercase() == AccessMode.CLIENT.type) "makerapp/msfootball/api/app/" else "makerapp/msmasterfootball/api/app/"

            val response = msFootballApi.getTeamsByEdition(
                cacheControl = "no-cache",
                apiClientOrMaster = path,
                id = editionId,
                pageNumber = page,
                pageSize = pageSize,
                subscriptionKey = subscriptionKey
            )

            // A non-success status and a missing body both become an HttpException, so fold
            // handles them the same way as network errors.
            if (!response.isSuccessful || response.body() == null) throw HttpException(response)
            response.body()!!
        }.fold(
            onSuccess = { Either.Right(it) },
            onFailure = {
                if (it is CancellationException) throw it
                Timber.e(it)
                Either.Left(it.toUiError())
            }
        )

        // The value of this when is thrown away; the exhaustive call only makes the compiler
        // require both Either branches.
        when (res) {
            is Either.Right -> res.rightValue
            is Either.Left -> messageOf(res.leftValue)
        }.exhaustive

        // A successful response whose data is null gives an empty page, the same as a failure
        // does.
        return when (res) {
            is Either.Right -> res.rightValue.data ?: emptyList()
            is Either.Left -> {
                onError.invoke(res.leftValue).let { emptyList<TeamEditionDto>() }
            }
        }
    }
}
