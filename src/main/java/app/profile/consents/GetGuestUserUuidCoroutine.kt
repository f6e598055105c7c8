/*
 * Returns the stored guest user's uuid, or null when no local guest user exists.
 */
package app.profile.consents

internal class GetGuestUserUuidCoroutine(private val viewModel: ConsentsDspViewModel) {
    suspend operator fun invoke(): String? {
        val guestUser = viewModel.localGuestUseCase()
        return guestUser?.uuid
    }
}
