/*
 * Sends the user's consent choices for a ConsentsAllDspViewModel in one coroutine. It first calls
 * updatePrivacyPolicyUseCase, then chooses a put call by the session's user type and records
 * progress and outcome in putFanMeConsentsState. Both branches follow the same order: set loading
 * and clear the old result, run the call on the IO dispatcher, then store its Either.
 */
package consent

import androidx.lifecycle.viewModelScope
import app.either.Either
import app.model.UserType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun ConsentsAllDspViewModel.putFanMeConsents(
    fanMeConsentIds: List<String>,
    otherConsentIds: List<String>,
) {
    viewModelScope.launch {
        // Finishes before the branch below, so no consent put starts ahead of it.
        updatePrivacyPolicyUseCase()
        // branch on the user type of the session
        when (session.fan?.userType?.lowercase()) {
            UserType.FAN.value.lowercase() -> {
                // put fan me consents

                putFanMeConsentsState.value =
                    putFanMeConsentsState.value.copy(loading = true, putFanMeConsents = Either.Right(null))

                // The write below happens after this resumes on the launch's dispatcher; a null
                // profileId is sent as an empty string.
                val consents = withContext(Dispatchers.IO) {
                    putFanMeConsentsUseCase(
                        userId = profileId ?: "",
                        fanMeConsentIds = fanMeConsentIds,
                        otherConsentIds = otherConsentIds
                    )
                }

                // Stores the returned Either whether it holds an error or a success, and clears
                // loading.
                putFanMeConsentsState.value =
                    putFanMeConsentsState.value.copy(
                        loading = false,
                        putFanMeConsents = consents
                    )
            }

            UserType.PROSPECTS.value.lowercase() -> {
                putFanMeConsentsState.value =
                    putFanMeConsentsState.value.copy(loading = true, putFanMeConsents = Either.Right(null))

                // Prospects also send the session's prospect id, or an empty string when it is
                // null.
                val prospectId = session.fan?.prospectId ?: ""
                val consents = withContext(Dispatchers.IO) {
                    putProspectUseCase(
                        prospectId = prospectId,
                        userId = profileId ?: "",
                        fanMeConsentIds = fanMeConsentIds,
                        otherConsentIds = otherConsentIds
                    )
                }

                putFanMeConsentsState.value =
                    putFanMeConsentsState.value.copy(
                        loading = false,
                        putFanMeConsents = consents
                    )
            }
        }
    }
}
