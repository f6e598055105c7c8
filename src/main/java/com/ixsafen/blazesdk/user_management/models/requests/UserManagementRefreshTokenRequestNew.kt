/*
 * Renewal body that nests the current tokens as tokenData beside externalId, which default Gson
 * leaves out when null.
 */
package com.ixsafen.blazesdk.user_management.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserManagementRefreshTokenRequestNew(
    @SerializedName("tokenData")
    val tokenData: TokenData,
    @SerializedName("externalId")
    val externalUserId: String?
)
