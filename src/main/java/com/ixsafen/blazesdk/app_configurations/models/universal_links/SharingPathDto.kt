/*
 * Holds sharing paths for stories and moments; with no @SerializedName, Gson matches the Kotlin
 * property names.
 */
package com.ixsafen.blazesdk.app_configurations.models.universal_links

import androidx.annotation.Keep

data class SharingPathDto
    @Keep
    @JvmOverloads
    constructor(
        val story: String?,
        val moment: String?,
    )
