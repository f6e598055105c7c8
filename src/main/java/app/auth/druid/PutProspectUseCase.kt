package app.auth.druid

import app.repositories.ConsentsRepository

/**
 * Holds only the repository; PutProspectLambda reads it to make the call.
 */
class PutProspectUseCase (
    val repository: ConsentsRepository
)
