package app.di2

import analytics.AnalyticsTracker
import analytics2.UserAnalytics
import app.analytics.keys.ContentKeys
import app.analytics.keys.TechnicalKeys
import app.analytics.keys.VideoKeys

object RepositoryModule {
    /**
     * A new tracker on every call; ActivityComponent sets it on each injected activity. Its keys
     * start empty (the app fills the content language at start-up); the user's ids are unknown here.
     */
    @JvmStatic
    fun providePlaceholderStore(module: StabilityMarkerA): AnalyticsTracker = AnalyticsTracker().apply {
        technicalKeys = TechnicalKeys()
        videoKeys = VideoKeys()
        contentKeys = ContentKeys()
        userUpdater = { UserAnalytics("", "", "", "") }
    }
}
