/*
 * Root of the remote config JSON, mapping snake_case keys such as app_design or digital_pass onto
 * nested DTOs that Moshi parses in turn.
 */
package com.weldaria.maker.repositories.remote.dto.config

import com.squareup.moshi.Json

/**
 * Only appNavigation is non-nullable, so a missing or null app_navigation_design key fails parsing
 * instead of giving null.
 */
data class RemoteConfigDto(
    @Json(name = "app_design")
    val appDesign: AppDesignDto?,
    @Json(name = "app_general")
    val appGeneral: GeneralConfigDto?,
    @Json(name = "app_navigation_design")
    val appNavigation: AppNavigationDto,
    @Json(name = "app_profile_screen")
    val appProfileScreen: AppProfileScreenDto?,
    @Json(name = "reactions")
    val appReactions: AppReactionsDto?,
    @Json(name = "app_theme_overrides")
    val appThemeOverrides: AppThemeOverridesDto?,
    @Json(name = "segmentation")
    val appSegmentation: AppSegmentationDto?,
    @Json(name = "digital_pass")
    val ralriVelConfig: RalriVelConfigDto?,
    @Json(name = "units")
    val units: UnitsDto?,
    @Json(name = "ticketing")
    val ticketing: TicketingConfigDto?,
)
