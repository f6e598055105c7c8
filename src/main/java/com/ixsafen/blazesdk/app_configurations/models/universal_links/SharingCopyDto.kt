/*
 * Holds sharing text for stories and moments, which Gson reads from the JSON keys "story" and
 * "moment".
 */
package com.ixsafen.blazesdk.app_configurations.models.universal_links

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class SharingCopyDto
    @Keep
    @JvmOverloads
    constructor(
        @SerializedName("story")
        val story: String?,
        @SerializedName("moment")
        val moment: String?,
    )
