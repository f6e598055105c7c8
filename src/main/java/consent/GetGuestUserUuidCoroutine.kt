/*
 * Returns the uuid of the locally stored guest, or null when there is no local guest.
 */
package consent

class GetGuestUserUuidCoroutine(private val viewModel: ConsentsAllDspViewModel) {
    suspend fun invoke(): String? {
        return viewModel.getLocalGuestUseCase()?.uuid
    }
}
