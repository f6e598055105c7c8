package app.reactions.usecase

import data.local.profile.GetLocalFanUseCase
import data.local.profile.GetLocalGuestUseCase

class GetUserIdUseCase(
    private val preferences: GetLocalGuestUseCase,
    private val userStore: GetLocalFanUseCase
) {

    // Prefers the fan's prospect id, then the fan's uuid, then the guest's uuid, then the guest's maker id.
    suspend operator fun invoke() : String {
        val loggedFan= userStore.get()
        val guest = preferences()
        // A blank id counts as missing, so the next source is tried.
        var userId: String? = loggedFan?.prospectId?.takeIf { it.isNotBlank() }
        if(userId == null) {
            userId = loggedFan?.uuid?.takeIf { !it.isNullOrBlank() }
            if(userId == null) {
                val uuid = guest?.uuid
                val hasUuid = guest != null && uuid != null && uuid.isNotBlank()
                // If every source is null, the result is an empty string. The guest's makerId is
                // not checked for blankness.
                userId = (if (hasUuid) uuid else null) ?: guest?.makerId ?: ""
            }
        }
        return userId
    }
}
