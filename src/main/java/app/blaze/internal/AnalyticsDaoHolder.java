/*
 * Builds shared analytics dependencies and settings once, when the class is first loaded. It takes
 * the track and do-not-track DAOs from the database singleton and the tracker from SessionConfig.
 * It then reads three integer settings as strings from the current app configuration and parses
 * each with toIntOrNull. Every field is static final, so a database or configuration that becomes
 * available after the first access is not picked up.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.database.BlazeDatabase;

import kotlin.text.StringsKt;

/**
 * Abstract with only static members, so it is never instantiated and serves only as a holder for
 * these values.
 */
public abstract class AnalyticsDaoHolder {
    public static final AnalyticsTrackDao analyticsTrackDao;
    public static final AnalyticsDoNotTrackDao analyticsDoNotTrackDao;
    public static final AnalyticsTracker sessionConfig;
    public static final int maxRetries;
    public static final int batchSize;
    public static final int flushIntervalSeconds;

    public static final LaunchAnalyticsCoroutine defaultProvider;
    static {
        BlazeDatabase database = BlazeDatabase.Companion.instance();
        // If BlazeDatabase.Companion.instance() returns null at load time, both DAO fields stay
        // null for the life of the process, so users of either field must check for null.
        analyticsTrackDao = database != null ? database.getAnalyticsTrackDao() : null;
        BlazeDatabase blazeDatabase = BlazeDatabase.Companion.instance();
        analyticsDoNotTrackDao = blazeDatabase != null ? blazeDatabase.getAnalyticsDoNotTrackDao() : null;
        // Read once from SessionConfig, so later reassignment of SessionConfig.tracker is not
        // reflected here.
        sessionConfig = SessionConfig.tracker;

        // Each setting falls back to a default when missing or not a number.
        AppConfigurations configurations = AppConfigLoader.currentConfig;
        AnalyticsSettings configuration = null;
        if (configurations != null) {
            configuration = configurations.configurations;
        }
        String string;
        Integer parsedRetries;
        // The value is taken only when the configuration, its settings block, the string and the
        // parse all succeed. For example "5" gives 5, while "abc" makes toIntOrNull return null,
        // so AnalyticsModule.retryCount is used instead.
        if (configuration != null && (string = configuration.maxRetries) != null && (parsedRetries = StringsKt.toIntOrNull(string)) != null) {
            maxRetries = parsedRetries;
        } else {
            maxRetries = AnalyticsModule.retryCount;
        }

        AppConfigurations configurations1 = AppConfigLoader.currentConfig;
        AnalyticsSettings batchConfiguration = null;
        if (configurations1 != null) {
            batchConfiguration = configurations1.configurations;
        }
        String string1;
        Integer parsedBatchSize;
        // Same fallback chain as maxRetries. A non-numeric or missing batchSize falls back to
        // AnalyticsModule.MAX_TRACK_COUNT_FOR_SEQUENTIAL_SEND.
        if (batchConfiguration != null && (string1 = batchConfiguration.batchSize) != null && (parsedBatchSize = StringsKt.toIntOrNull(string1)) != null) {
            batchSize = parsedBatchSize;
        } else {
            batchSize = AnalyticsModule.MAX_TRACK_COUNT_FOR_SEQUENTIAL_SEND;
        }

        AppConfigurations configurations2 = AppConfigLoader.currentConfig;
        AnalyticsSettings flushConfiguration = null;
        if (configurations2 != null) {
            flushConfiguration = configurations2.configurations;
        }
        String string2;
        Integer parsedFlushInterval;
        if (flushConfiguration != null && (string2 = flushConfiguration.flushInterval) != null && (parsedFlushInterval = StringsKt.toIntOrNull(string2)) != null) {
            flushIntervalSeconds = parsedFlushInterval;
        } else {
            // Fixed fallback of 15 when flushInterval is absent or does not parse as an integer.
            flushIntervalSeconds = 15;
        }

        // Built last, after the settings above are fixed, with a null constructor argument.
        defaultProvider = new LaunchAnalyticsCoroutine(null);
    }
}
