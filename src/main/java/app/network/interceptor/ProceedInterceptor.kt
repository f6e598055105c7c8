/*
 * Forwards requests down an OkHttp interceptor chain, returning the downstream response.
 */
package app.network.interceptor

import okhttp3.internal.http.RealInterceptorChain
import okhttp3.Interceptor
import okhttp3.Response

// Passes the chain's own request on unchanged.
internal class ProceedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Any chain other than RealInterceptorChain throws ClassCastException here.
        chain as RealInterceptorChain
        return chain.proceed(chain.request())
    }
}
