/*
 * Request for updating an image number prediction option; three fields map to snake_case keys
 * through Gson, while the two ids carry no annotation.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class UpdateImageNumberPredictionOptionRequest(
    val imageNumberPredictionId: String,
    val optionId: String,
    @SerializedName("correct_number")
    val correctNumber: Int,
    @SerializedName("reward_item_id")
    val rewardItemId: String?,
    @SerializedName("reward_item_amount")
    val rewardItemAmount: Double?
)
