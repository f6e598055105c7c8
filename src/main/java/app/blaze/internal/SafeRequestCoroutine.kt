/*
 * Runs a request and maps its outcome to a result object instead of throwing: success with a body,
 * empty body, HTTP error, missing response or caught exception.
 */
package app.blaze.internal

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import retrofit2.HttpException
import retrofit2.Response

internal suspend fun CoroutineScope.safeRequest(
    shouldPrefetch: Boolean,
    block: suspend () -> Response<*>?
): Any = try {
    if (shouldPrefetch) {
        // Prefetching requests wait out the retry delay before the block runs.
        DependencyInitializer.awaitRetryDelay()
    }

    val response = block()

    if (response != null) {
        if (response.isSuccessful) {
            val responseBody = response.body()
            if (responseBody != null) {
                SuccessResult(responseBody)
            } else {
                // A successful status with no body keeps its code and message rather than counting
                // as success.
                EmptyBodyError(response.code(), response.message())
            }
        } else {
            toErrorResult(HttpException(response))
        }
    } else {
        // A null response, such as fetchAppConfig returns without a configuration API, becomes
        // NoResponseError.
        NoResponseError()
    }

} catch (e: CancellationException) {
    throw e // re-thrown so it never maps to failure
} catch (e: Exception) {
    toErrorResult(e)
}
