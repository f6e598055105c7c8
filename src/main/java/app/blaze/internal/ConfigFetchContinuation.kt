/*
 * Suspends on the shared loader's app config fetch and returns its result untyped.
 */
package app.blaze.internal

internal class ConfigFetchContinuation {
    suspend operator fun invoke(): Any? {
        return BlazeServices.appConfigLoader.fetchAppConfig()
    }
}
