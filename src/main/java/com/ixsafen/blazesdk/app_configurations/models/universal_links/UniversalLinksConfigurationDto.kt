package com.ixsafen.blazesdk.app_configurations.models.universal_links

import androidx.annotation.Keep
import b8.b_2

@Keep
data class UniversalLinksConfigurationDto
    @Keep
    @JvmOverloads
    constructor(
        @b_2("sharingCopy")
        val sharingCopy: SharingCopyDto? = null,
        @b_2("sharingPath")
        val sharingPath: SharingPathDto? = null,
        @b_2("shareDomain")
        val shareDomain: String? = null,
        @b_2("shareProtocol")
        val shareProtocol: String? = null,
        @b_2("validProtocols")
        val validProtocols: List<String>? = null,
    )
