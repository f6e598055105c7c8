package app.interceptors

import app.header.HeaderParam
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to include required headers for API communication.
 *
 * This interceptor modifies the request headers before sending it to the API.
 *
 * @param headers The list of [HeaderParam] objects representing the headers to be included.
 */
class HeadersInterceptor(private val headers: List<HeaderParam>) : Interceptor {
    /**
     * Intercepts the request chain to add the required headers.
     *
     * @param chain The [Interceptor.Chain] representing the request processing chain.
     * @return The [Response] obtained after processing the request.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        // Each entry replaces any same-named header already on the request; if the list repeats a
        // name, the later entry wins.
        val originalRequest = chain.request().newBuilder()
        headers.forEach {
            originalRequest.header(it.header, it.value)
        }
        return chain.proceed(originalRequest.build())
    }
}
