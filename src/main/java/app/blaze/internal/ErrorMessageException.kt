/*
 * A BlazeException that carries only an optional message; as a data class, two instances with
 * equal messages compare equal.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.exceptions.BlazeException

data class ErrorMessageException(override val message: String?) : BlazeException() {
    override fun toString(): String = "UserManagementFailureException(message=$message)"
}
