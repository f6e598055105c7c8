/*
 * Holds a GuestUserRepository, exposed publicly so GetIsLimitAddTrackEnabledSuspendLambda can
 * reach it.
 */
package app.domain.usecases

import app.repositories.GuestUserRepository

class GetIsLimitAddTrackEnabled(val repository: GuestUserRepository)
