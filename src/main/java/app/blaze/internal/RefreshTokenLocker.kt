/*
 * Calling it refreshes and locks the stored token, then returns the nullable value.
 */
package app.blaze.internal

internal class RefreshTokenLocker(
    private val token: String,
) {
    suspend operator fun invoke(): String? =
        SessionManager.refreshTokenAndLock(token).value
}
