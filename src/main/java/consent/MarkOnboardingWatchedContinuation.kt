/*
 * Marks the session's guest user as having accepted the privacy policy and saves it; without a
 * guest it does nothing.
 */
package consent

suspend fun markOnBoardingWatched(
    viewModel: ConsentsAllDspViewModel
) {
    val user = viewModel.session.guest
    if (user != null) {
        user.isPrivacyPolicyAccepted = true
        viewModel.updateGuestUseCase.saveUser(user)
    }
}
