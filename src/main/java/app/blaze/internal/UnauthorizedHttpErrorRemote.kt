/*
 * Unauthorized HTTP error with an optional status code, message and cause.
 */
package app.blaze.internal

internal data class UnauthorizedHttpErrorRemote(
    val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : HttpErrorBase()
