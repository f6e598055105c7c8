/*
 * Returns the uuid from viewModel.localGuestUseCase(), or null when that returns null.
 */
package consent

private class GuestUserUuidFetch(private val viewModel: LegalConditionsViewModel) {
  suspend fun getGuestUserUuid(): String? = viewModel.localGuestUseCase()?.uuid
}
