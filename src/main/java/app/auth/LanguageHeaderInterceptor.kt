/*
 * Adds a Content-Language header with the configured locale to each request before passing it down
 * the OkHttp chain.
 */
package app.auth

import app.football.model.Language
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class LanguageHeaderInterceptor(private val language: Language) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        (chain as RealInterceptorChain)
            .let { interceptorChain ->
                val request = interceptorChain.request().newBuilder().addHeader(
                    "Content-Language",
                    language.locale.orEmpty()
                ).build()
                interceptorChain.proceed(request)
            }
}
