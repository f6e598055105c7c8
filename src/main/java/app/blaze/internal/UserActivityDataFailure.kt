/*
 * Describes a failure with an optional code, message and cause. The cause is exposed as the
 * exception.
 */
package app.blaze.internal

internal data class UserActivityDataFailure(
    val code: Int? = null,
    override val message: String? = null,
    val cause: Exception? = null,
) : FailureResult() {
    override val exception: Exception?
        get() = cause
}
