/*
 * Reads the limit-add-track flag from the wrapped use case's guestEditSource, and any failure
 * propagates to the caller.
 */
package app.domain.usecases

class GetIsLimitAddTrackEnabledSuspendLambda(private val useCase: GetIsLimitAddTrackEnabled) {
    suspend operator fun invoke(): Boolean {
        return useCase.repository.guestEditSource.isLimitAddTrackEnabled()
    }
}
