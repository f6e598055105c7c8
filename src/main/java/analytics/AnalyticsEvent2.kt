package analytics

/**
 * An analytics event as toEventBundles reads it: a type code and the time it happened.
 */
interface AnalyticsEvent2 {
    fun eventType(): Int

    fun eventTimestamp(): Long
}
