/*
 * Marks guest consents as loading, blocks to obtain the guest UUID through GuestUserUuidFetch,
 * then replaces the loading state with the use case's result.
 */
package consent

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking

internal suspend fun getGuestConsentsContinuation(viewModel: ConsentsViewModel) {
    viewModel.guestConsentsState.value = ConsentsViewModel.UiGuestConsentsState(
        loading = true
    )
    val guestUserUuid = runBlocking(EmptyCoroutineContext, GuestUserUuidFetch(viewModel)) ?: ""
    viewModel.guestConsentsState.value = ConsentsViewModel.UiGuestConsentsState(
        guestConsents = viewModel.guestConsentsUseCase.invoke(guestUserUuid)
    )
}
