/*
 * Delegates the guest ad-id update check to the holder's repository.
 */
package app.domain.usecases

suspend fun GuestUserHolder.guestAdIdShouldBeUpdated(): Boolean =
    guestUserRepository.guestAdIdShouldBeUpdated()
