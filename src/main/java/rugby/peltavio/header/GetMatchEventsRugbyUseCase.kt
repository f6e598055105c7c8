package rugby.peltavio.header

import app.repositories.RugbyTeamsRepository

/**
 * The events of a rugby match, read through the msrugby service like the other rugby use cases.
 */
class GetMatchEventsRugbyUseCase(
    private val repository: RugbyTeamsRepository
)
