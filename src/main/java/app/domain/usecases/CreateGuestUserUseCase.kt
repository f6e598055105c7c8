/*
 * Asks the guest user repository to create a guest user, running the call on the IO dispatcher so
 * the caller's thread is not blocked.
 */
package app.domain.usecases

import app.repositories.GuestUserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CreateGuestUserUseCase(
    private val guestUserRepository: GuestUserRepository
) {

    suspend fun createGuestUser() {
        withContext(Dispatchers.IO) {
            guestUserRepository.createGuestUser()
        }
    }
}
