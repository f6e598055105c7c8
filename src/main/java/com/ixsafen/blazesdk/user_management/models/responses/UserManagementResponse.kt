/*
 * Reply body of both calls; all fields are nullable, so a reply missing any key still parses.
 */
package com.ixsafen.blazesdk.user_management.models.responses

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserManagementResponse(@SerializedName("accessToken") val accessToken: String?, @SerializedName("refreshToken") val refreshToken: String?, @SerializedName("userId") val userId: String?)
