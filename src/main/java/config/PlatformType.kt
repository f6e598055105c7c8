package config

/**
 * The analytics back end a tracker sends to. AnalyticsTracker adds the Tealium-only fields for
 * TEALIUM.
 */
enum class PlatformType {
    FIREBASE,
    TEALIUM
}
