package com.ixsafen.blazesdk.app_configurations.models.platform

import androidx.annotation.Keep
import b8.b_2
import com.ixsafen.blazesdk.app_configurations.models.configurations.ConfigurationsDto

@Keep
data class PlatformConfigurationsDto
    /**
     * Omitting configurations gives a default ConfigurationsDto, not null, but an explicit null is
     * still accepted.
     */
    @Keep
    @JvmOverloads
    constructor(
        @b_2("configurations")
        val configurations: ConfigurationsDto? = ConfigurationsDto(),
        @b_2("baseURL")
        val baseURL: String? = null,
    )
