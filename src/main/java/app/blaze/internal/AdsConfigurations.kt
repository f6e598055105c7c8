/*
 * Groups the story ad settings and the moments ad settings together.
 */
package app.blaze.internal

data class AdsConfigurations(
    val storyAdsConfigs: List<StoryAdsConfig>,
    val momentsAdsConfigs: List<MomentsAdsConfig>,
)
