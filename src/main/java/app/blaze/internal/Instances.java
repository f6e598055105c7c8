/*
 * Gathers the singleton instances of the repositories, analytics tracker, config loader, ad loader
 * and caches into static fields, so other code reaches them from one place. Each field copies its
 * class's INSTANCE when Instances is first initialized.
 */
package app.blaze.internal;

import com.ixsafen.blazesdk.features.stories.repos.StoriesRepositoryImpl;

public abstract class Instances {

    public static final StoriesRepositoryImpl storiesRepository = StoriesRepositoryImpl.INSTANCE;
    public static final MomentsRepository momentsRepository = MomentsRepository.INSTANCE;
    public static final AnalyticsTracker analyticsTracker = AnalyticsTracker.INSTANCE;
    public static final AppConfigLoader appConfigLoader = AppConfigLoader.INSTANCE;
    public static final CustomNativeAdLoader customNativeAdLoader = CustomNativeAdLoader.INSTANCE;
    public static final LocalCacheSync localCacheSync = LocalCacheSync.INSTANCE;
    public static final AppCache appCache = AppCache.INSTANCE;
}
