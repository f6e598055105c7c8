package app.di2

import analytics.AnalyticsTracker

object RepositoryModule {
    /** A new tracker on every call; ActivityComponent sets it on each injected activity. */
    @JvmStatic
    fun providePlaceholderStore(module: StabilityMarkerA): AnalyticsTracker = AnalyticsTracker()
}
