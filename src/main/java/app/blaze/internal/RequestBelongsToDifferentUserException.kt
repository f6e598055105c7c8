/*
 * Data-class exception carrying only a nullable message, typed as a BlazeException.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.exceptions.BlazeException

internal data class RequestBelongsToDifferentUserException(override val message: String?) : BlazeException()
