/*
 * Failure result whose message() and exception() return its optional message and cause; code is
 * only stored.
 */
package app.blaze.internal

internal data class EmptyResponseBodyErrorRemote(
    val code: Int? = null,
    val message: String? = null,
    val cause: Exception? = null
) : FailureResult() {
    override fun message(): String? = message

    override fun exception(): Exception? = cause
}
