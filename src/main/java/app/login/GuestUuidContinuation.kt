/*
 * Returns the locally stored guest's uuid, or null when no guest exists.
 */
package app.login

suspend fun LoginScreenDspViewModel.getGuestUserUuid(
    ) = getLocalGuestUseCase()?.uuid
