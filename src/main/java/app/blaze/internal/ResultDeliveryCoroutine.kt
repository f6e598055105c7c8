/*
 * Reads whatever result the shared reference holds when this body runs and passes it to the
 * callback.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.shared.results.BlazeResult
import kotlin.jvm.internal.Ref

private suspend fun resultDeliveryCoroutine(
        callback: (BlazeResult<Unit>) -> Unit,
        resultRef: Ref.ObjectRef<BlazeResult<Unit>>
    ) {
                val result = resultRef.element
                callback.invoke(result)
            }
