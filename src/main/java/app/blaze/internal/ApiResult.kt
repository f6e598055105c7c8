package app.blaze.internal

import kotlin.coroutines.cancellation.CancellationException
import retrofit2.Response

/** What a call to one of the SDK's servers gave: its body, or why it failed. */
internal sealed class ApiResult<out T>

internal data class ApiSuccess<out T>(val value: T) : ApiResult<T>()

/** An HTTP error ([code]) or, with no code, a server that could not be reached. */
internal open class ApiError(val code: Int?, val message: String?) : ApiResult<Nothing>()

/** The server refused the request for good (HTTP 422): sending it again would not help. */
internal class UnprocessableEntityHttpError(message: String?) : ApiError(422, message)

internal object ApiCaller {
    suspend fun <T> safeApiCall(call: suspend () -> Response<T>): ApiResult<T?> = try {
        val response = call()
        when {
            response.isSuccessful -> ApiSuccess(response.body())
            response.code() == 422 -> UnprocessableEntityHttpError(response.message())
            else -> ApiError(response.code(), response.message())
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiError(null, e.message)
    }
}
