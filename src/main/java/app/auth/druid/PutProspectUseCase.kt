package app.auth.druid

import app.repositories.ConsentsRepository

/**
 * Holds only the repository; PutProspectLambda reads it to make the call.
 */
class PutProspectUseCase (
    val repository: ConsentsRepository
) {
    /** Puts a prospect's given and withheld consents, with the fan's token (userId). */
    suspend operator fun invoke(prospectId: String, userId: String, fanMeConsentIds: List<String>, otherConsentIds: List<String>) =
        PutProspectLambda(this, userId, prospectId, fanMeConsentIds, otherConsentIds)()

    /** The same put with the token first, as the Druid profile consents call it. */
    suspend fun putProspect(token: String, prospectId: String, consentIds: List<String>, consentValues: List<String>) =
        PutProspectLambda(this, token, prospectId, consentIds, consentValues)()
}
