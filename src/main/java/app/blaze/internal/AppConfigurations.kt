/*
 * Bundles the configuration groups kept together; platform settings default to a new
 * PlatformConfigurationsDto and may be null, as may universal links, while ads, recommendations
 * and core configurations are required.
 */
package app.blaze.internal

import com.ixsafen.blazesdk.app_configurations.models.platform.PlatformConfigurationsDto
import com.ixsafen.blazesdk.app_configurations.models.recommendations.RecommendationsConfigurations

internal data class AppConfigurations(
    val configurations: Configurations,
    val platformConfigurations: PlatformConfigurationsDto? = PlatformConfigurationsDto(),
    val adsConfigurations: AdsConfigurations,
    val universalLinksConfiguration: UniversalLinksConfiguration?,
    val recommendationsConfigurations: RecommendationsConfigurations
)
