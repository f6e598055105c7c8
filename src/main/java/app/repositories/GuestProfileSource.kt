package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto

/**
 * The edit and account results are nullable, so callers must handle null apart from false.
 */
interface GuestProfileSource {
        fun isLimitAddTrackEnabledChange(): Boolean
        fun isLimitAddTrackEnabled(): Boolean
        suspend fun getGuestEdit(): GuestEditDto?
        suspend fun saveGuestEdit(): GuestEditDto?
        suspend fun hasGuestAccount(): Boolean?
}
