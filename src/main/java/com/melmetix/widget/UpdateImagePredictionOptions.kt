package com.melmetix.widget

/**
* @param predictionId The Image Prediction ID
* @param optionId The Option ID that you want to update
* @param rewardItemId The reward item ID
* @param isCorrect Whether the option is correct or not
* @param rewardItemAmount The reward amount the user will receive if they pick the option
 */
data class UpdateImagePredictionOptions(
    val predictionId: String,
    val optionId: String,
    val rewardItemId: String?,
    val isCorrect: Boolean?,
    val rewardItemAmount: Double?
)
