package com.ixsafen.blazesdk.app_configurations.models.universal_links

import androidx.annotation.Keep
import b8.b_2

@Keep
data class SharingCopyDto
    @Keep
    @JvmOverloads
    constructor(
        @b_2("story")
        val story: String?,
        @b_2("moment")
        val moment: String?,
    )
