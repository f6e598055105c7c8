/*
 * Holds a GuestUserRepository, exposed publicly so IsLimitAddTrackEnabledChangeSuspendLambda can
 * reach it.
 */
package app.domain.usecases

import app.repositories.GuestUserRepository

class GetIsLimitAddTrackEnabledChange(val repository: GuestUserRepository)
