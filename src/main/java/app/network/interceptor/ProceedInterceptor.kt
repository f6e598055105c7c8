package app.network.interceptor

import chain.RealInterceptorChain
import app.http.Interceptor
import http.Response

// Passes the chain's own request on unchanged.
internal class ProceedInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Throws ClassCastException if the chain is any other implementation.
        chain as RealInterceptorChain
        return chain.proceed(chain.request)
    }
}
