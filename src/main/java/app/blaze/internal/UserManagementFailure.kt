/*
 * API error with an optional numeric code, message and cause.
 */
package app.blaze.internal

data class UserManagementFailure(val code: Int? = null, override val message: String? = null, override val cause: Exception? = null) : ApiError()
