/*
 * Fetches the editions of one competition by id and publishes them in editions; loading is cleared
 * first, and an empty result or a failure both store EditionsListByCompetition(0, empty list).
 */
package peltarel

import app.either.Either
import competition.models.EditionsListByCompetition

suspend fun PeltaRelLayoutViewModel.loadEditions(idLayout: String) {
    when (val response = getEditionsByCompetitionUseCase.invoke(idLayout)) {
        is Either.Right -> {
            setLoading(false)
            editions.value = if (response.value.data.isNotEmpty()) {
                response.value
            } else {
                EditionsListByCompetition(0, listOf())
            }
        }

        is Either.Left -> {
            setLoading(false)
            editions.value = EditionsListByCompetition(0, listOf())
        }
    }
}
