/*
 * Gson request body tying a follow-up to an image number prediction id; sponsorIds has no default,
 * so callers pass it, even as null.
 */
package com.melmetix.widget

import com.google.gson.annotations.SerializedName

data class CreateImageNumberPredictionFollowUpRequest(
    @SerializedName("image_number_prediction_id")
    val imageNumberPredictionId :String,
    @SerializedName("sponsor_ids")
    val sponsorIds :List<String>?
)
