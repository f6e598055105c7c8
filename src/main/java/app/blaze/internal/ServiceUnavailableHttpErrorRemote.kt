/*
 * Service-unavailable error variant with the same optional code, message and cause, each
 * defaulting to null.
 */
package app.blaze.internal

data class ServiceUnavailableHttpErrorRemote(
    val code: Int? = null,
    override val message: String? = null,
    override val cause: Exception? = null
) : HttpErrorBase()
