/*
 * Body that starts a session; Gson writes externalUserId under the JSON key externalId.
 */
package com.ixsafen.blazesdk.user_management.models.requests

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class UserManagementExternalIdRequest(@SerializedName("externalId") val externalUserId: String?)
