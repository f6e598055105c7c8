/*
 * Maps an internal result onto the public Unit callback and discards any success value and the
 * original error details. A result that is neither Error nor Success never reaches the callback.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult

/**
 * On Error emits a failed-fetching-content error with [ErrorCode.ENTRY_POINT];
 * on Success emits a Success carrying [Unit].
 */
class ResultMappingCallback(
    val publicCallback: (BlazeResult<Unit>) -> Unit
) : Function1<BlazeResult<*>, Unit> {

    override fun invoke(resultInternal: BlazeResult<*>) {
        val _isError = resultInternal is BlazeResult.Error
        if (_isError)  {
            publicCallback(
                BlazeResult.Error(
                    ErrorCode.ENTRY_POINT,
                    ErrorCause.FAILED_FETCHING_CONTENT,
                    "failed fetching content"
                )
            )
        } else if (resultInternal is BlazeResult.Success<*>) {
            publicCallback(BlazeResult.Success(Unit))
        }
    }
}
