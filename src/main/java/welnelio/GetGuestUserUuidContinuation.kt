/*
 * Returns the locally stored guest's uuid, or null if no guest is stored.
 */
package welnelio

suspend fun WelneLioViewModel.getGuestUserUuid(): String? {
    return localGuestUseCase.invoke()?.uuid
}
