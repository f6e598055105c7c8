/*
 * Body of both moments GET calls: the list of moments, a total count and an expiry time, each
 * possibly null.
 */
package com.ixsafen.blazesdk.features.moments.models.responses

import com.ixsafen.blazesdk.features.moments.models.dto.MomentsDto
import java.util.Date

data class MomentsResponse(
    val assetsExpiryTime: Date?,
    val totalItems: Int?,
    val result: List<MomentsDto>?,
)
