package com.weldaria.maker.repositories.remote.dto.config

import tq.k_2

/**
 * appNavigation is the only non-nullable field. Annotation names differ from property names, such
 * as "reactions" for appReactions, so renaming a property leaves its name string unchanged.
 */
data class RemoteConfigDto(
    @k_2(name = "app_design")
    val appDesign: AppDesignDto?,
    @k_2(name = "app_general")
    val appGeneral: GeneralConfigDto?,
    @k_2(name = "app_navigation_design")
    val appNavigation: AppNavigationDto,
    @k_2(name = "app_profile_screen")
    val appProfileScreen: AppProfileScreenDto?,
    @k_2(name = "reactions")
    val appReactions: AppReactionsDto?,
    @k_2(name = "app_theme_overrides")
    val appThemeOverrides: AppThemeOverridesDto?,
    @k_2(name = "segmentation")
    val appSegmentation: AppSegmentationDto?,
    @k_2(name = "digital_pass")
    val ralriVelConfig: RalriVelConfigDto?,
    @k_2(name = "units")
    val units: UnitsDto?,
    @k_2(name = "ticketing")
    val ticketing: TicketingConfigDto?,
)
