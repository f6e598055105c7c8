package com.ixsafen.blazesdk.app_configurations.models

import com.ixsafen.blazesdk.app_configurations.models.universal_links.UniversalLinksConfigurationDto

/** The SDK's settings for this app, as its server sends them. */
data class AppConfigurationsDto(
    val universalLinksConfiguration: UniversalLinksConfigurationDto?,
    val disableAppActivityEvents: Boolean?,
)
