/*
 * Wraps a guest user repository and exposes it as a public property.
 */
package app.domain.usecases

import app.repositories.GuestUserRepository

class GuestUserHolder(
    val guestUserRepository: GuestUserRepository
)
