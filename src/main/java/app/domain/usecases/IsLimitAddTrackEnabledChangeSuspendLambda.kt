/*
 * Returns whatever the guest edit source reports for the limit-add-track change flag.
 */
package app.domain.usecases

class IsLimitAddTrackEnabledChangeSuspendLambda(private val useCase: GetIsLimitAddTrackEnabledChange) {
    suspend operator fun invoke() = useCase.repository.guestEditSource.isLimitAddTrackEnabledChange()
}
