package app.login.druid

import kotlinx.coroutines.runBlocking

// Blocks the calling thread until the local guest has been read.
fun LoginScreenDruidViewModel.getGuestUserUuid(): String? {
    // Null when the use case returns no guest or the guest has no uuid.
    return runBlocking {
        getLocalGuestUseCase()?.uuid
    }
}
