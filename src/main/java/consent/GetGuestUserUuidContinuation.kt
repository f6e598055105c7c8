package consent

/**
 * Returns the local guest's uuid, or null when localGuestUseCase returns null.
 */
private suspend fun ConsentsAllDruidViewModel.getGuestUserUuid(): String? =
    localGuestUseCase.invoke()?.uuid
