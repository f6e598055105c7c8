/*
 * Lets one request set its own OkHttp timeouts through a TIME_OUT header, applying them to a copy
 * of the chain before proceeding.
 */
package app.auth

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain
import java.util.concurrent.TimeUnit

class TimeoutInterceptor: Interceptor {
    // A TIME_OUT header, in seconds, overrides the connect, read and write timeouts of the chain
    override fun intercept(chain: Interceptor.Chain): Response {
        val realInterceptor = (chain as RealInterceptorChain)
        // The header must hold whole seconds. "30" becomes 30000 ms for connect, read and write,
        // and an absent header keeps the chain's values.
        val timeout = realInterceptor.request().headers["TIME_OUT"] ?: ""
        return realInterceptor.run {
            val newConnectTimeOutMillis =
                if (timeout.isNotEmpty()) timeout.toInt() * 1000 else connectTimeoutMillis()
            val newReadTimeOutMillis =
                if (timeout.isNotEmpty()) timeout.toInt() * 1000 else readTimeoutMillis()
            val newWriteTimeOutMillis =
                if (timeout.isNotEmpty()) timeout.toInt() * 1000 else writeTimeoutMillis()
            // The with* calls return new chains, so the overrides affect only this request's later
            // interceptors and not the client.
            withConnectTimeout(newConnectTimeOutMillis, TimeUnit.MILLISECONDS).withReadTimeout(
                newReadTimeOutMillis, TimeUnit.MILLISECONDS
            ).withWriteTimeout(newWriteTimeOutMillis, TimeUnit.MILLISECONDS)
        }.proceed(realInterceptor.request())
    }
}
