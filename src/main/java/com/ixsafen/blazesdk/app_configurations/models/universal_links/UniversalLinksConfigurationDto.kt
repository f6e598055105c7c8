/*
 * Groups universal-link sharing settings: text and paths per content type, the share domain and
 * protocol, and the accepted protocols, each read from a same-named JSON key.
 */
package com.ixsafen.blazesdk.app_configurations.models.universal_links

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UniversalLinksConfigurationDto
    /**
     * Every field defaults to null, so callers may leave out any of them.
     */
    @Keep
    @JvmOverloads
    constructor(
        @SerializedName("sharingCopy")
        val sharingCopy: SharingCopyDto? = null,
        @SerializedName("sharingPath")
        val sharingPath: SharingPathDto? = null,
        @SerializedName("shareDomain")
        val shareDomain: String? = null,
        @SerializedName("shareProtocol")
        val shareProtocol: String? = null,
        @SerializedName("validProtocols")
        val validProtocols: List<String>? = null,
    )
