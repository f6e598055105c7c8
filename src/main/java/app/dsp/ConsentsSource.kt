package app.dsp

import app.repositories.ConsentsRepository

/**
 * Holds the consents repository handed to PutFanMeConsentsContinuation as its source.
 */
class ConsentsSource(
    val service: ConsentsRepository
) {
    /** Puts the fan's given and withheld consents (userId is the fan's token). */
    suspend operator fun invoke(userId: String, fanMeConsentIds: List<String>, otherConsentIds: List<String>) =
        PutFanMeConsentsContinuation(this, userId, fanMeConsentIds, otherConsentIds)()
}
