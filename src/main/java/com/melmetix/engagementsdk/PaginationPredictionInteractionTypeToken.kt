/*
 * Gson type token that captures the full generic type, a PaginationResponse of
 * PredictionWidgetUserInteraction, so the element type survives erasure during deserialization.
 */
package com.melmetix.engagementsdk

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.widget.data.models.PredictionWidgetUserInteraction
import com.melmetix.utils.PaginationResponse

class PaginationPredictionInteractionTypeToken : TypeToken<PaginationResponse<PredictionWidgetUserInteraction>>()
