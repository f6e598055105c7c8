/*
 * Classifies the current user by checking, in order, the local fan's prospect id, the fan's uuid
 * and the guest's uuid. The first non-empty one picks the type string, and with none it falls back
 * to "guest_maker_id_type".
 */
package app.reactions.usecase

import data.local.profile.GetLocalFanUseCase
import data.local.profile.GetLocalGuestUseCase

/**
 * Gets user type
 */
class GetUserTypeUseCase(
    private val guestSource: GetLocalGuestUseCase,
    private val userSource: GetLocalFanUseCase,
) {

    suspend operator fun invoke(): String {
        val user = userSource.get()
        val guest = guestSource()
        return when {
            !user?.prospectId.isNullOrEmpty() -> "fan_prospect_type"
            !user?.uuid.isNullOrEmpty() -> "fan_uuid_type"
            !guest?.uuid.isNullOrEmpty() -> "guest_uuid_type"
            else -> {
                "guest_maker_id_type"
            }
        }
    }
}
