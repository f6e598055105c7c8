package app.blaze.internal;

import kotlin.text.StringsKt;

/**
 * Shared defaults, read once when the class is loaded.
 */
public abstract class ConfigDefaults {

    public static final LocalCacheSync sharedScope = SyncProvider.localCacheSync;

    /**
     * Parsed from the current configuration; 300 when it is missing or not a number.
     */
    public static final int CONTENT_CONCURRENCY_LIMIT;

    public static final StateHolder emptyState;

    static {
        // This runs once, at class initialization, so later configuration changes do not affect
        // these constants.
        SdkConfig config = ConfigStore.current;
        ConfigSettings settings;
        if (config != null) {
            settings = config.settings;
        } else {
            settings = null;
        }
        String value;
        Integer parsed;
        int limit;
        if (settings != null && (value = settings.concurrencyLimit) != null && (parsed = StringsKt.toIntOrNull(value)) != null) {
            limit = parsed;
        } else {
            // 300 is used when the config, its settings or the value is null, or when q returns
            // null.
            limit = 300;
        }
        CONTENT_CONCURRENCY_LIMIT = limit;
        emptyState = new StateHolder(null);
    }

    public ConfigDefaults() {
        super();
    }
}
