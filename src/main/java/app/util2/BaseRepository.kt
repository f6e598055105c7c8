package app.util2

import app.config2.RepositoryConfig
import java.util.Locale

/**
 * Base of the repositories: the values every call to the gateway or the DSP carries, read from the
 * shared RepositoryConfig at call time.
 */
open class BaseRepository(val config: RepositoryConfig) {

    /** The gateway's subscription-key query value. */
    fun subscriptionKey(): String = config.subscriptionKey

    /** The X-Tenant-App header value of the DSP and settings user calls. */
    fun clientHeader(): String = config.xTenantAppKey

    /** The Authorization header value the config gives. */
    fun authorizationHeader(): String = config.authorizationHeader

    /** The language the requests ask for: the language of the default locale, e.g. "es". */
    fun languageCode(): String = Locale.getDefault().language

    /**
     * The start of the digital-pass URLs; callers append an id. Relative, so it resolves under the
     * configured base URL.
     */
    fun baseUrl(): String = "makerapp/mssettings/api/app/v1/"

    companion object {
        /**
         * The Cache-Control value of a call: "no-cache" makes caches revalidate; when a cached
         * answer may serve (cache true) the value is empty and the HTTP cache's defaults apply.
         */
        fun cacheControl(cache: Boolean): String = if (cache) "" else "no-cache"
    }
}
