package com.weldaria.maker.repositories.remote.dto.dranolin

import com.squareup.moshi.Json

/**
 * The account found for an e-mail: only its user id (see app.user.UserAccountExistsDranoLin).
 */
data class UserAccountExistsResponseDranoLinDto(
    @Json(name = "UserId")
    val userId: String?
)
