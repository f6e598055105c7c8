/*
 * Returns the language of the guest from the injected use case, or defaultLanguage when the guest
 * or its language is null.
 */
package app.login2

import data.local.profile.GetLocalGuestUseCase

class SelectedLanguageCoroutine(
    private val repository: GetLocalGuestUseCase,
    private val defaultLanguage: String
) {


    suspend operator fun invoke(): String {
        val guest = repository()
        return guest?.language ?: defaultLanguage
    }
}
