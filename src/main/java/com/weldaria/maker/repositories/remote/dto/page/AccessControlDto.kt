/*
 * Holds a page's access-control block as Moshi decodes it: a status, title and subtitle texts, and
 * expiry settings.
 */
package com.weldaria.maker.repositories.remote.dto.page

import com.squareup.moshi.Json as JsonName

/**
 * Every property is nullable, so an absent key decodes to null, and the expiration date stays a
 * raw unparsed string.
 */
data class AccessControlDto(
    @JsonName(name = "status") val status: String?,
    @JsonName(name = "accessControlTitle") val accessControlTitle: String?,
    @JsonName(name = "accessControlSubtitle") val accessControlSubtitle: String?,
    @JsonName(name = "accessControlExpirationDate") val accessControlExpirationDate: String?,
    @JsonName(name = "accessControlActiveAfterExpired") val accessControlActiveAfterExpired: Boolean?,
    @JsonName(name = "accessControlExpirationMessage") val accessControlExpirationMessage: String?
)
