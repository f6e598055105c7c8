/*
 * Marks the session guest as having accepted the privacy policy and saves it; without a guest,
 * nothing happens.
 */
package consent

class MarkOnBoardingWatchedCoroutine(private val viewModel: ConsentsAllDruidViewModel)  {
    suspend operator fun invoke() {
        val guestUser = viewModel.session.guest

        if (guestUser != null) {
            guestUser.isPrivacyPolicyAccepted  = true
            viewModel.updateGuestUseCase.saveUser(guestUser)
        }
    }
}
