/*
 * Carries platform settings that Gson maps from the JSON keys "configurations" and "baseURL".
 */
package com.ixsafen.blazesdk.app_configurations.models.platform

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.ixsafen.blazesdk.app_configurations.models.configurations.ConfigurationsDto

@Keep
data class PlatformConfigurationsDto
    /**
     * Every parameter has a default: an omitted configurations becomes a fresh ConfigurationsDto
     * and an omitted baseURL stays null.
     */
    @Keep
    @JvmOverloads
    constructor(
        @SerializedName("configurations")
        val configurations: ConfigurationsDto? = ConfigurationsDto(),
        @SerializedName("baseURL")
        val baseURL: String? = null,
    )
