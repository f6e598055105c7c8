package app.repositories

import com.weldaria.maker.repositories.remote.dto.profile.guest.GuestEditDto

/**
 * Every result is nullable, so callers must handle null apart from false.
 */
interface GuestProfileSource {
        fun isGuest(): Boolean?
        fun hasGuestSession(): Boolean?
        suspend fun getGuestEdit(): GuestEditDto?
        suspend fun saveGuestEdit(): GuestEditDto?
        suspend fun hasGuestAccount(): Boolean?
}
