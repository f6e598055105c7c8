/*
 * HTTP error type whose code, message and cause all default to null.
 */
package app.blaze.internal

internal data class UnprocessableEntityHttpErrorRemote(val code: Int? = null, override val message: String? = null, override val cause: Exception? = null) : HttpErrorBaseBlazeError()
