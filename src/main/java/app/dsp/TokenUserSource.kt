/*
 * Exposes the profile API as a callable that fetches a token's user.
 */
package app.dsp

import app.repositories.ProfileRepository

class TokenUserSource(
    val service: ProfileRepository,
) {
    suspend operator fun invoke(token: String) = GetTokenUserDspContinuation(this, token)()
}
