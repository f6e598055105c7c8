/*
 * A function object that always throws a user-creation failure error.
 */
package app.blaze.internal

object CreateUserFailure : () -> Nothing {
    override fun invoke(): Nothing = throw ErrorMessageException(createError(ErrorCode.USER_MANAGEMENT, ErrorReason.FAILED_CREATING_USER).toString())
}
