/*
 * Turns internal results into public BlazeResult values and lets callers override an error's
 * domain, reason or message.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * Builds an error whose domain is the receiver code, with the given cause and an empty message.
 */
internal fun ErrorCode.createError(
    reason: ErrorCause
): InternalErrorResult {
    return InternalErrorResult(
        domain = this,
        reason = reason,
        message = "",
    )
}

// Null arguments fall back to the values carried by the result
internal fun InternalErrorResult.convertToBlazeResult(
    domain: ErrorCode? = null,
    reason: ErrorCause? = null,
    message: String? = null,
): BlazeResult.Error {
    return BlazeResult.Error(
        domain ?: this.domain,
        reason ?: this.reason,
        message ?: this.message
    )
}

/**
 * A success always becomes Success(Unit) and drops any value it carries. An error keeps its own
 * fields unless an argument replaces them.
 */
internal fun InternalResult.convertToBlazeResultUnit(
    domain: ErrorCode? = null,
    reason: ErrorCause? = null,
    message: String? = null,
): BlazeResult<*> {
    return when (this) {
        is SuccessResult -> BlazeResult.Success(Unit)
        is InternalErrorResult -> BlazeResult.Error(
            domain ?: this.domain,
            reason ?: this.reason,
            message ?: this.message
        )
    }
}

/**
 * Works like convertToBlazeResultUnit, except that a success passes its value through, so the
 * element type is only known as BlazeResult<*>.
 */
internal fun InternalResult.convertToBlazeResult(
    domain: ErrorCode? = null,
    reason: ErrorCause? = null,
    message: String? = null,
): BlazeResult<*> {
    return when (this) {
        is SuccessResult -> BlazeResult.Success(value)
        is InternalErrorResult -> BlazeResult.Error(
            domain ?: this.domain,
            reason ?: this.reason,
            message ?: this.message
        )
    }
}
