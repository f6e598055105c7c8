/*
 * An InternalResult error with a domain, reason, message and optional cause; toString labels it
 * BlazeInternalError.
 */
package app.blaze.internal

data class InternalErrorResult(
    val domain: ErrorCode,
    val reason: ErrorCause,
    val message: String,
    val cause: Exception? = null,
) : InternalResult() {
    override fun toString(): String =
        "BlazeInternalError(domain=$domain, reason=$reason, message=$message, cause=$cause)"
}
