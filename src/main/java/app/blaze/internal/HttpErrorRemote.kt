/*
 * Error value carrying an optional HTTP status code, message and cause, each defaulting to null.
 */
package app.blaze.internal

data class HttpErrorRemote(
    val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : HttpErrorBase()
